/*
 * Builds a confirm popup from pop_common with a message and two buttons wired to ButtonsListener.
 * It also offers backgroundAlpha to change the activity window's opacity. Dismissing the popup
 * always resets that opacity to 1.
 */
package com.c3.jbz.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.c3.jbz.R;

public class PopWindowUtil {

    /**
     * Gets called for the popup's two buttons.
     */
    public interface ButtonsListener {
        void ok();

        void cancel();
    }

    /**
     * 通用的确认弹窗，关闭时恢复窗口透明度
     */
    public static PopupWindow getCommonPop(final Activity activity, String message, String okText, String cancelText,
                                           final ButtonsListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_common, null);
        ((TextView) view.findViewById(R.id.tv_pop_message)).setText(message);
        Button btnOk = view.findViewById(R.id.btn_pop_ok);
        btnOk.setText(okText);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the popup itself. The listener must dismiss it if
                // needed.
                listener.ok();
            }
        });
        Button btnCancel = view.findViewById(R.id.btn_pop_cancel);
        btnCancel.setText(cancelText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
            }
        });
        // The last argument makes the popup focusable, so it takes key input such as back.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so outside touches can dismiss the popup. Transparent keeps
        // the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whatever the cause.
                backgroundAlpha(activity, 1f);
            }
        });
        return popupWindow;
    }

    /**
     * 设置窗口背景透明度
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        // Changes the alpha of the whole window. For example, 0.5f is half transparent and 1f is
        // opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The attributes must be set back for the change to take effect.
        activity.getWindow().setAttributes(lp);
    }
}
