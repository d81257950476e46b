/*
 * Creates LoginViewModel with the given UserRepository, returning it whatever model class is
 * requested.
 */
package com.evrano.sanaig.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.session.UserRepository

class LoginViewModelFactory
    (private val userUseCase: UserRepository)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(userUseCase) as T
    }
}
