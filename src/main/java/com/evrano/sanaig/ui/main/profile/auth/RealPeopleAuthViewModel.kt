/*
 * Keeps the verification screen's result in a LiveData, alongside the injected user repository.
 * Each posted value is an immutable state holding an optional error and a success flag, compared
 * by value.
 */
package com.evrano.sanaig.ui.main.profile.auth

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.session.UserRepository
import com.evrano.sanaig.base.BaseViewModel

class RealPeopleAuthViewModel @ViewModelInject constructor(
    val userUseCase: UserRepository
) : BaseViewModel() {
    class RealPeopleAuthViewState(val error: Throwable? = null, val isSuccess: Boolean = false) {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is RealPeopleAuthViewState -> false
                error != other.error -> false
                isSuccess != other.isSuccess -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = error?.hashCode() ?: 0
            // Example: no error and isSuccess true give 31 * 0 + 1 = 1; equal states always hash
            // alike.
            result = 31 * result + if (isSuccess) 1 else 0
            return result
        }

        override fun toString(): String = "RealPeopleAuthViewState(error=$error, isSuccess=$isSuccess)"
    }

    val state = MutableLiveData<RealPeopleAuthViewState>()
}
