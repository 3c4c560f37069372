/*
 * Runs one registration attempt as a coroutine body bound to an AccountViewModel. The body n
 * checks, in this order, that registration is open, that the account has at least 2 characters,
 * that the password has at least 6, and that the confirmation matches. The first failed check
 * publishes a message and returns false without calling the service. Otherwise n publishes a busy
 * copy and calls accountService.register. A result that needs setup returns false, any other
 * result returns true, and an exception publishes describeError's text.
 */
package app.account;

import A2.o_2;

import D2.D_2;

import e2.z_2;

import i2.d_2;

import app.api.dto.ApiException;

public final class RegisterJob extends k2.i_2 implements r2.e_2 {
  public final AccountViewModel this$0;

  public RegisterJob(AccountViewModel accountViewModel, d_2 continuation) {
    super(2, continuation);
    this.this$0 = accountViewModel;
  }

  @Override
  public final Object i(Object obj, Object continuation) {
    D_2 coroutineScope = (D_2) obj;
    return ((RegisterJob) l((d_2) continuation, coroutineScope)).n(z_2.a);
  }

  @Override
  public final d_2 l(d_2 continuation, Object obj) {
    return new RegisterJob(this.this$0, continuation);
  }

  @Override
  public final Object n(Object obj) {
    e2.a_2.e(obj);
    AccountViewModel accountViewModel = this.this$0;
    // This snapshot serves the checks and the busy copy. Later writes re-read state, because the
    // snapshot predates the busy copy written below.
    SessionState sessionState = (SessionState) accountViewModel.state.getValue();
    String account = o_2.B0(sessionState.account).toString();
    if (!sessionState.registrationOpen) {
      accountViewModel.state.m(null, SessionState.copy(sessionState, null, null, null, false, "服务器当前未开放注册", null, null, null, null, false, null, false, false, false, false, 32751));
      return Boolean.FALSE;
    }
    // The length is taken after o_2.B0. For example, "a" has length 1 and is rejected, while "ab"
    // passes.
    if (account.length() < 2) {
      accountViewModel.state.m(null, SessionState.copy(sessionState, null, null, null, false, "账号至少需要 2 个字符", null, null, null, null, false, null, false, false, false, false, 32751));
      return Boolean.FALSE;
    }
    String password = sessionState.password;
    // A 5-character password such as "12345" stops here.
    if (password.length() < 6) {
      accountViewModel.state.m(null, SessionState.copy(sessionState, null, null, null, false, "密码至少需要 6 个字符", null, null, null, null, false, null, false, false, false, false, 32751));
      return Boolean.FALSE;
    }
    if (!password.equals(sessionState.confirmPassword)) {
      accountViewModel.state.m(null, SessionState.copy(sessionState, null, null, null, false, "两次输入的密码不一致", null, null, null, null, false, null, false, false, false, false, 32751));
      return Boolean.FALSE;
    }
    accountViewModel.state.m(null, SessionState.copy(sessionState, null, null, null, true, "", null, null, null, null, false, null, false, false, false, false, 32743));
    boolean result = false;
    try {
      // When needsSetup is true, the account exists but result stays false, so the caller gets
      // false along with a notice.
      if (accountViewModel.container.accountService.register(account, password).needsSetup) {
        accountViewModel.state.m(null, SessionState.copy((SessionState) accountViewModel.state.getValue(), null, "", "", false, null, "账号已创建，完成超级权限设置后即可登录。", null, null, null, false, null, false, false, false, false, 28625));
      } else {
        accountViewModel.state.m(null, SessionState.copy((SessionState) accountViewModel.state.getValue(), null, null, null, false, null, null, null, null, null, false, null, false, false, true, false, 24567));
        result = true;
      }
    } catch (Exception e) {
      SessionState current = (SessionState) accountViewModel.state.getValue();
      // A 403 response marks registration as closed.
      boolean registrationOpen = e instanceof ApiException && ((ApiException) e).statusCode == 403 ? false : ((SessionState) accountViewModel.state.getValue()).registrationOpen;
      accountViewModel.state.m(null, SessionState.copy(current, null, null, null, false, AccountViewModel.describeError(e), null, null, null, null, false, null, registrationOpen, false, false, false, 30695));
    }
    return result;
  }
}
