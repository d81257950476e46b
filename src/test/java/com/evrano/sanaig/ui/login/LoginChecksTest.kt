/*
 * Checks two rules without a server. PhoneNumberValidator accepts a well-formed number and rejects
 * one a digit short or long, one with a leading 2, one with a letter, and the empty string.
 * LoginViewModel.toViewState maps each user stage to a step tag.
 */
package com.evrano.sanaig.ui.login

import app.login.bridge.PhoneNumberValidator
import app.session.UserRepository
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.library.model.UserStage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginChecksTest : AppTest() {

    @Test
    fun phoneNumberFormat() {
        assertTrue(PhoneNumberValidator.apply("13800000000"))
        listOf("1380000000", "138000000000", "23800000000", "1380000000a", "").forEach {
            // The failing input is passed as the assertion message.
            assertFalse(it, PhoneNumberValidator.apply(it))
        }
    }

    @Test
    fun stageRouting() {
        val vm = LoginViewModel(UserRepository())
        assertEquals("LoginHome", vm.toViewState(UserStage.NONE).fragmentTag)
        assertEquals("BasicInfo", vm.toViewState(UserStage.PROFILE_REQUIRED).fragmentTag)
        assertFalse(vm.isWechatLogin)
        // The flags are read between mappings, so call order matters: isWechatLogin is still false
        // after PROFILE_REQUIRED and turns true only once PHONE_NUMBER_REQUIRED has been mapped.
        assertEquals("BindPhone", vm.toViewState(UserStage.PHONE_NUMBER_REQUIRED).fragmentTag)
        assertTrue(vm.isWechatLogin && vm.needsProfileSetup)
        // INITIALIZED has no login step, which the empty tag shows.
        assertEquals("", vm.toViewState(UserStage.INITIALIZED).fragmentTag)
    }
}
