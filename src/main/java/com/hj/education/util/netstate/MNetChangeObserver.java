package com.hj.education.util.netstate;

/**
 * 网络改变观察者
 */
public interface MNetChangeObserver {

    /**
     * 网络从不可用变为可用
     */
    void onConnect(MNetWorkUtil.NetType type);

    /**
     * 网络从可用变为不可用
     */
    void onDisConnect();

}
