/*
 * Drives the bank-card list and bind screens under Robolectric against a server whose state the
 * test reads back through state(). The list starts empty, and its add button starts the bind
 * screen. That captured intent is used to build the bind screen, so the bind screen gets the same
 * extras. After binding, a fresh list screen loads the card, and a long press on it raises the
 * dialog whose entry removes the card from both the adapter and the server's cards array.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A card bound on the bind screen is listed; unbinding it (long press) takes it off. */
@RunWith(RobolectricTestRunner.class)
public class BankCardListActivityTest {

    @Test
    public void bindListsTheCardAndUnbindRemovesIt() {
        signIn();
        BankCardListActivity list = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
        // Waits for the empty view so the first load has finished before the add button is
        // pressed.
        until(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.tv_add_bink_card));
        Intent bindIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(NewBindBankCardActivity.class.getName(), bindIntent.getComponent().getClassName());

        NewBindBankCardActivity bind = Robolectric.buildActivity(NewBindBankCardActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.et_card_num)).setText("6222020012345678");
        ((EditText) bind.findViewById(R.id.et_card_user_name)).setText("张三");
        // The click is repeated inside the wait, so each retry reopens the picker until a dialog
        // holding the bank list shows.
        until(() -> {
            click(bind.findViewById(R.id.rl_choose_bank));
            return dialog() != null && dialog().findViewById(R.id.rv_bank_card) != null;
        });
        RecyclerView banks = dialog().findViewById(R.id.rv_bank_card);
        // The bank rows bind after the dialog appears, so the first row's holder is waited for
        // before it is tapped.
        until(() -> banks.findViewHolderForAdapterPosition(0) != null);
        click(banks.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(bind.findViewById(R.id.tv_commit).isEnabled());
        click(bind.findViewById(R.id.tv_commit));
        until(bind::isFinishing);

        // A new list screen is built so that its first load fetches the card just bound.
        BankCardListActivity again = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
        RecyclerView cards = again.findViewById(R.id.rv_card_list);
        until(() -> texts(cards).contains("**** **** **** 5678"));
        assertEquals(1, state().getJSONArray("cards").size());

        // A long press on the first row, the only card, opens the dialog with the unbind entry.
        cards.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        until(() -> dialog() != null && withText(dialog(), "解绑") != null);
        click(withText(dialog(), "解绑"));
        until(() -> cards.getAdapter().getItemCount() == 0);
        assertEquals(0, state().getJSONArray("cards").size());
    }
}
