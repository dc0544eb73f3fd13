/*
 * Builds a two-button alert whose title and message are string resource ids stored in the
 * arguments bundle. Both buttons report back to the host activity with the same request code,
 * which lets one activity tell several of these dialogs apart. The host activity must implement
 * DialogFragmentCallback, because onCreateDialog casts it without a check.
 */
package com.selvonix.woyuehui.index;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 权限说明对话框：标题、说明文字的资源 id 和请求码由 newInstance 传入，
 * 按钮回调给实现了 DialogFragmentCallback 的宿主 Activity。
 */
public class HintDialogFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String REQUEST_CODE = "requestCode";

    public interface DialogFragmentCallback {
        void doPositiveClick(int requestCode);

        void doNegativeClick(int requestCode);
    }

    /**
     * Values go into arguments rather than fields because the framework re-creates a fragment
     * through its empty constructor and restores only the arguments.
     */
    public static HintDialogFragment newInstance(int title, int message, int requestCode) {
        HintDialogFragment fragment = new HintDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE, title);
        args.putInt(MESSAGE, message);
        args.putInt(REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int requestCode = getArguments().getInt(REQUEST_CODE);
        // A host that does not implement the callback throws ClassCastException here when the
        // dialog is built.
        final DialogFragmentCallback callback = (DialogFragmentCallback) getActivity();
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt(TITLE))
                .setMessage(getArguments().getInt(MESSAGE))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.doPositiveClick(requestCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.doNegativeClick(requestCode);
                    }
                })
                .create();
    }
}
