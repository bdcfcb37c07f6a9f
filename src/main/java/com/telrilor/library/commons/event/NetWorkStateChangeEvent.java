/*
 * EventBus message that CommonApplication posts with NetWorkLoss when connectivity drops and
 * NetWorkAvailable when it returns.
 */
package com.telrilor.library.commons.event;

/**
 * Package：com.telrilor.library.commons.event
 * ClassName：NetWorkStateChangeEvent
 * 网络状态变化通知
 */
public class NetWorkStateChangeEvent {

    public static final int NetWorkLoss = 100;
    public static final int NetWorkAvailable = 101;

    /**
     *  100 : 无网络
     *  101 ： 有网络
     */
    public int CurrentNetWorkStatus;
    /**
     * Stores any int as given.
     */
    public NetWorkStateChangeEvent(int netWorkState){
        this.CurrentNetWorkStatus = netWorkState;

    }
}
