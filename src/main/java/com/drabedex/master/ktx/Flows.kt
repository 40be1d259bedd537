/*
 * Offers four interchangeable ways to run a suspending callback on each value a Flow emits, inside
 * a LifecycleOwner's coroutine scope.
 */
package com.drabedex.master.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow in the owner's lifecycleScope; the other names delegate here. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch { collect { action(it) } }

/**
 * Values are handled one at a time, since collect waits for action to return before taking the
 * next. Cancelling the returned Job, or destroying the owner's lifecycle, stops collection.
 */
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: suspend (T) -> Unit): Job = collectIn(owner, action)

fun <T> Flow<T>.observeFlow(owner: LifecycleOwner, action: suspend (T) -> Unit): Job = collectIn(owner, action)

fun <T> Flow<T>.collectFlow(owner: LifecycleOwner, action: suspend (T) -> Unit): Job = collectIn(owner, action)
