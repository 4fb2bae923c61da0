/*
 * Stand-in for top.zibin.luban.OnCompressListener (Luban, not served by a registry): results of
 * Luban.Builder.launch, delivered on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
