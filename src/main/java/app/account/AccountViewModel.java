/*
 * Holds the account screen's session state and turns exceptions into messages for the user. The
 * constructor seeds state with a default SessionState, wraps it in uiState and hands a
 * SessionRefreshCoroutine to D2.G.r on the view model scope. LoginJob and RegisterJob read and
 * rewrite this same state, and they pass their failures through describeError.
 */
package app.account;

import app.ConnectionManager;

import G2.G;
import G2.M_2;
import G2.b0_2;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.api.dto.NetworkException;
import app.api.dto.UnauthorizedException;

import A2.o_2;

public final class AccountViewModel extends ViewModel {
	public final ConnectionManager container;
	public final b0_2<SessionState> state;
	public final G uiState;

	public AccountViewModel(ConnectionManager container) {
		super();
		this.container = container;

		// Every text field starts as an empty string, and only the tenth flag starts true.
		b0_2 stateFlow = M_2.c(new SessionState(
				"", "", "", false, "", "", "", "", "", true,
				null,
				false, false, false, false));
		this.state = stateFlow;
		this.uiState = new G(stateFlow);
		D2.G.r(ViewModelKt.getViewModelScope(this),
				null, null, new SessionRefreshCoroutine(this, null), 3);
	}

	/**
	 * Typed errors keep their own message, falling back to a fixed text when it is null. Other
	 * messages get a fixed prefix unless o_2.Z matches one of three keywords.
	 */
	public static String describeError(Exception e) {
		String accountError;
		if (e instanceof NetworkException) {
			String networkError = e.getMessage();
			accountError = networkError != null ? networkError : "无法连接服务器，请检查地址与网络";
		} else if (e instanceof UnauthorizedException) {
			String error = e.getMessage();
			accountError = error != null ? error : "登录已失效";
		} else {
			String error2 = e.getMessage();
			accountError = error2 != null ? error2 : "登录失败";
			boolean hasKeyword = true;
			if (!o_2.Z(accountError, "错误", false)
					&& !o_2.Z(accountError, "失败", false)
					&& !o_2.Z(accountError, "过多", false)) {
				hasKeyword = false;
			}
			if (!hasKeyword) {
				accountError = "登录失败：".concat(accountError);
			}
		}
		return accountError;
	}
}
