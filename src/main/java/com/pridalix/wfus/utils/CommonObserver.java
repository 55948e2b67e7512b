package com.pridalix.wfus.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose callbacks default to doing nothing; subclasses override what they need.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("CommonObserver-->" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
