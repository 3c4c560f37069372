/*
 * Runs one login attempt as a coroutine body bound to an AccountViewModel. The body n reads the
 * account and password from the view model's shared state and rejects them when o_2.i0 holds for
 * either. Otherwise it publishes a busy copy, calls accountService.login and publishes a success
 * copy or an error copy. It returns Boolean.TRUE only when login returns without throwing.
 */
package app.account;

import A2.o_2;

import D2.D_2;

import G2.b0_2;

import e2.z_2;

import i2.d_2;

public final class LoginJob extends k2.i_2 implements r2.e_2 {
  public final AccountViewModel this$0;

  public LoginJob(AccountViewModel accountViewModel, d_2 continuation) {
    super(2, continuation);
    this.this$0 = accountViewModel;
  }

  @Override
  public final Object i(Object obj, Object continuation) {
    D_2 coroutineScope = (D_2) obj;
    // Builds a fresh job through l and runs its body at once with z_2.a.
    return ((LoginJob) l((d_2) continuation, coroutineScope)).n(z_2.a);
  }

  @Override
  public final d_2 l(d_2 continuation, Object obj) {
    return new LoginJob(this.this$0, continuation);
  }

  @Override
  public final Object n(Object obj) {
    Object result;
    e2.a_2.e(obj);
    AccountViewModel accountViewModel = this.this$0;
    b0_2 state = accountViewModel.state;
    // The account goes through o_2.B0 before use, but the password is used exactly as stored.
    String account = o_2.B0(((SessionState) state.getValue()).account).toString();
    String password = ((SessionState) state.getValue()).password;
    // This check returns before the busy copy is written, so the service is never called with this
    // input.
    if (o_2.i0(account) || o_2.i0(password)) {
      state.m(null, SessionState.copy((SessionState) state.getValue(), null, null, null, false, "请输入账号和密码", null, null, null, null, false, null, false, false, false, false, 32751));
      return Boolean.FALSE;
    }
    // The last argument of copy marks which fields keep their current value.
    state.m(null, SessionState.copy((SessionState) state.getValue(), null, null, null, true, "", null, null, null, null, false, null, false, false, false, false, 32743));
    try {
      // The call runs inside n. Any exception it throws, including network and authorization
      // errors, reaches the catch block and becomes an error copy.
      accountViewModel.container.accountService.login(account, password);
      state.m(null, SessionState.copy((SessionState) state.getValue(), null, null, null, false, null, "", null, null, null, false, null, false, false, true, false, 24535));
      result = Boolean.TRUE;
    } catch (Exception e) {
      state.m(null, SessionState.copy((SessionState) state.getValue(), null, null, null, false, AccountViewModel.describeError(e), null, null, null, null, false, null, false, false, false, false, 32743));
      result = Boolean.FALSE;
    }
    return result;
  }
}
