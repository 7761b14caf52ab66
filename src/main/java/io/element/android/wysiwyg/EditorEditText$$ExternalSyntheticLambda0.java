package io.element.android.wysiwyg;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/** The image loader's call factory, made when the network client first needs it. */
public final class EditorEditText$$ExternalSyntheticLambda0 implements Function0<Object> {
    @Override
    public Object invoke() {
        return new OkHttpClient();
    }
}
