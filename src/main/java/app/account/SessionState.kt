package app.account

/**
 * The account screen's state (Kotlin callers also name it AccountState). Kotlin callers use the
 * named copy; Java callers use the static [copy] whose mask keeps a field for each set bit, field 1
 * in bit 0. [registrationOpen] follows the server's flag and a 403 on register; [serverReachable]
 * is true until a probe fails; [addressError] and [serverInfo] are carried in their copy positions.
 */
data class SessionState(
    @JvmField val account: String,
    @JvmField val password: String,
    @JvmField val confirmPassword: String,
    @JvmField val loading: Boolean,
    @JvmField val message: String,
    @JvmField val notice: String,
    @JvmField val serverAddress: String,
    @JvmField val serverAddressInput: String,
    @JvmField val addressError: String,
    @JvmField val serverReachable: Boolean,
    @JvmField val serverInfo: Any?,
    @JvmField val registrationOpen: Boolean,
    @JvmField val registerMode: Boolean,
    @JvmField val loggedIn: Boolean,
    @JvmField val authDisabled: Boolean,
) {
    companion object {
        @JvmStatic
        fun copy(
            state: SessionState, account: String?, password: String?, confirmPassword: String?, loading: Boolean,
            message: String?, notice: String?, serverAddress: String?, serverAddressInput: String?, addressError: String?,
            serverReachable: Boolean, serverInfo: Any?, registrationOpen: Boolean, registerMode: Boolean,
            loggedIn: Boolean, authDisabled: Boolean, mask: Int,
        ): SessionState {
            fun keep(field: Int) = mask and (1 shl (field - 1)) != 0
            return SessionState(
                if (keep(1)) state.account else account!!,
                if (keep(2)) state.password else password!!,
                if (keep(3)) state.confirmPassword else confirmPassword!!,
                if (keep(4)) state.loading else loading,
                if (keep(5)) state.message else message!!,
                if (keep(6)) state.notice else notice!!,
                if (keep(7)) state.serverAddress else serverAddress!!,
                if (keep(8)) state.serverAddressInput else serverAddressInput!!,
                if (keep(9)) state.addressError else addressError!!,
                if (keep(10)) state.serverReachable else serverReachable,
                if (keep(11)) state.serverInfo else serverInfo,
                if (keep(12)) state.registrationOpen else registrationOpen,
                if (keep(13)) state.registerMode else registerMode,
                if (keep(14)) state.loggedIn else loggedIn,
                if (keep(15)) state.authDisabled else authDisabled,
            )
        }
    }
}
