/*
 * Callbacks an income screen implements to show or hide loading and show an error.
 */
package app.income

interface IncomeViewCallbacks {
  fun showLoading()
  fun hideLoading()
  fun showError()
}
