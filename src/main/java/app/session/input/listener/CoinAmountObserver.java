/*
 * Observes coin summary updates and passes each new value straight to the input panel's gift
 * picker so it can show the current coin amount.
 */
package app.session.input.listener;

import androidx.lifecycle.Observer;

import com.evrano.sanaig.library.model.CoinSummary;
import com.netease.nim.uikit.business.session.module.input.InputPanel;

public final class CoinAmountObserver implements Observer {
    public final InputPanel inputPanel;

    @Override
    public final void onChanged(Object obj) {
        InputPanel inputPanel = this.inputPanel;
        CoinSummary coinSummary = (CoinSummary) obj;
        // The value is cast without a check, so this observer must only be registered on a source
        // that emits CoinSummary.
        inputPanel.giftPickerView.updateCoinAmount(coinSummary);
    }

    public CoinAmountObserver(InputPanel inputPanel) {
        this.inputPanel = inputPanel;
    }
}
