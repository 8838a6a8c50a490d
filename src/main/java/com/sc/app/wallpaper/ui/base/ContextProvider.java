package com.sc.app.wallpaper.ui.base;

import android.content.Context;

/**
 * 应用内Context提供者
 */
public interface ContextProvider {
    /**
     * 返回可用于访问资源或执行依赖Context方法的上下文
     * @return  上下文
     */
    Context getHostContext();

    /**
     * 检查上下文实例是否就绪，以便可以使用getHostContext()来访问资源或执行依赖上下文的类方法
     * @return 如果上下文就绪返回true，否则返回false
     */
    boolean isReady();
}
