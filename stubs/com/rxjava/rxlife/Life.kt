// Stand-in for rxlife-rxjava3's Kotlin extension com.rxjava.rxlife.life, written for this
// project: ties an Observable to a LifecycleOwner (see ObservableLife).
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)
