/*
 * Shows three modal dialogs: buy ad-free, exit confirmation and rate app. Each inflates its
 * binding, sets it as the dialog content and sizes the window to a fraction of the screen width.
 * It then wires the positive and negative buttons and shows the dialog. Only the positive button
 * reaches the caller's listener, and every button dismisses the dialog.
 */
package com.module.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.module.utils.CommonUtilsKt;
import com.module.databinding.JbaDialogBuyAdfreeBinding;
import com.module.databinding.JbaDialogExitBinding;
import com.module.databinding.JbaDialogForRateUsBinding;

public final class UtilsKt {
    public static final void showDialogBuyAdFree(Context context, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(context);
        JbaDialogBuyAdfreeBinding dialogBinding = JbaDialogBuyAdfreeBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());
        // Back press can cancel the dialog, but the next line stops taps outside it from closing
        // it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // The window's current attributes are copied first so that only width and height are
            // changed when they are written back.
            params.copyFrom(window.getAttributes());
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The width is then overwritten by the next
            // assignment. Integer division floors, so a 1085-pixel screen gives 1085 - 108 = 977.
            params.width = -1;
            params.height = -2;
            // 90% of the screen width
            params.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(params);
        }
        // The caller's listener runs first with the clicked view, then the dialog is dismissed. An
        // exception in the listener would leave the dialog open.
        dialogBinding.tvBuy.setOnClickListener(view -> {
            onClickListener.onClick(view);
            dialog.dismiss();
        });
        // Cancel only dismisses the dialog. The caller is not notified.
        dialogBinding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public static final void showDialogForExitApp(Context context, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(context);
        JbaDialogExitBinding dialogBinding = JbaDialogExitBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(0));
            params.width = -1;
            params.height = -2;
            // 90% of the screen width
            params.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(params);
        }
        // tvYes forwards the click to the caller before dismissing. tvNo below only closes the
        // dialog.
        dialogBinding.tvYes.setOnClickListener(view -> {
            onClickListener.onClick(view);
            dialog.dismiss();
        });
        dialogBinding.tvNo.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public static final void showRateAppDialog(Context context, View.OnClickListener rateNowClickListener) {
        Dialog dialog = new Dialog(context);
        JbaDialogForRateUsBinding dialogBinding = JbaDialogForRateUsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        // Same window setup as the other two dialogs: cancelable by back press but not by outside
        // touch, with a transparent background and a reduced width.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(0));
            params.width = -1;
            params.height = -2;
            // 90% of the screen width
            params.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(params);
        }
        dialogBinding.tvNotNow.setOnClickListener(view -> dialog.dismiss());
        // Unlike the other two dialogs, this one dismisses first and then calls the listener. The
        // callback therefore runs with the dialog already closed.
        dialogBinding.tvRateUs.setOnClickListener(view -> {
            dialog.dismiss();
            rateNowClickListener.onClick(view);
        });
        dialog.show();
    }
}
