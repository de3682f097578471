/*
 * Dialog that inflates the load_dialog layout and lets callers replace the text of its
 * loading_title view; show and dismiss only defer to Dialog.
 */
package com.obmetra.sportft.bet365.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obmetra.sportft.bet365.R;

public class LoadDialog extends Dialog{
    TextView jindu;
    public LoadDialog(Context context) {
        super(context);
    }

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_dialog);

        jindu=findViewById(R.id.loading_title);
    }

    /**
     * Needs onCreate to have run first, which Dialog does on the first show, or jindu is still
     * null.
     */
    public void setJindu(String jin){
        jindu.setText(jin);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
