// Stand-in for the account (sign-in) service, which is not rebuilt here: one account, signed in until logout() signs it out.
package stubs

class AccountService {
    var isLoggedIn = true
        private set

    fun logout() {
        isLoggedIn = false
    }
}
