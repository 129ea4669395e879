/*
 * Runs one of many zero-argument bodies chosen by the integer id, each casting the captured target
 * to the type that id expects. The bodies range from reaching a screen's host or input services,
 * to invalidating a text node, grouping key infos into a multimap, resuming a frame awaiter and
 * sending pending observer notifications. The target's runtime type must match what the id
 * expects, or the cast throws ClassCastException. Any id without its own branch falls to the else
 * branch, which treats the target as a ValueFactory.
 */
package app.librarycard

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModelStoreOwner
import app.action.DeferredAction
import app.collection.SlotHashMap
import app.factory.ValueFactory
import app.geometry.PackedSize
import app.graphics.PaintSource
import app.graphics.ShaderPaintSource
import app.input.ImeController
import app.navigation.ScreenReference
import app.node.invalidateDraw
import app.node.invalidateMeasurement
import app.node.invalidateSemantics
import app.runtime.CompositeKey
import app.runtime.CompositionRunner
import app.runtime.GroupKeyInfo
import app.runtime.GroupMultiMap
import app.runtime.PendingGroups
import app.runtime.RunnerState
import app.screen.BaseScreen
import app.snapshot.ObservedScopes
import app.snapshot.StateObserver
import app.span.ShaderSpan
import app.state.StateHolder
import app.state.StateSnapshot
import app.text.TextNode
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation

/**
 * Function0 shared by several lambdas: [id] selects the body, [target] is the captured value.
 */
class LambdaDispatcher(val id: Int, val target: Any?) : Lambda<Any?>(0), () -> Any? {

  /**
   * Always selects id 7 and keeps source as the target; the size argument is not stored.
   */
  constructor(source: PaintSource, size: Long) : this(7, source)

  override fun invoke(): Any? = when (id) {
    0 -> (target as CardListPage).screen.requireHost()
    1 -> (target as CardDetailPage).screen.requireHost()
    2 -> (target as ImeController).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    3 -> BaseInputConnection((target as ImeController).view, false)
    // Each of these ids calls the captured function and requires its result to be a
    // ViewModelStoreOwner, otherwise the cast throws.
    4, 6, 8, 9, 10, 11, 12, 18, 19, 21, 24, 27 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
    5 -> {
      val node = target as TextNode
      // Clears the substitution first, so the semantics, measurement and draw passes invalidated
      // below see the node without it; the branch returns true.
      node.substitution = null
      invalidateSemantics(node)
      invalidateMeasurement(node)
      invalidateDraw(node)
      true
    }
    7 -> {
      target as ShaderPaintSource
      throw NullPointerException()
    }
    13 -> {
      val span = target as ShaderSpan
      if ((span.sizeState.value as PackedSize).packedValue != UNSPECIFIED_SIZE) {
        val state = span.sizeState
        val packed = (state.value as PackedSize).packedValue
        if (packed == UNSPECIFIED_SIZE) {
          throw IllegalStateException("Size is unspecified")
        }
        // mask the packed size by its sign bits before testing both halves
        val masked = packed and (((packed and SIGN_BITS) ushr 31) * -1).inv()
        // Nonzero only when the low and high 32-bit halves share a set bit, for example halves 1
        // and 3 give 1 and 3 ANDed, which is 1.
        if ((masked and 0xffffffffL and (masked ushr 32)) != 0L) {
          (state.value as PackedSize).packedValue
          throw NullPointerException()
        }
      }
      null
    }
    14 -> (target as Function0<*>).invoke()
    15 -> {
      val pending = target as PendingGroups
      val size = pending.keyInfos.size
      val map = SlotHashMap(size)
      val keyInfos = pending.keyInfos
      val count = keyInfos.size
      for (i in 0 until count) {
        val keyInfo = keyInfos[i] as GroupKeyInfo
        var value: Any = keyInfo
        val objectKey = keyInfo.objectKey
        // Infos with an object key are grouped by the pair of key and object key, so equal keys
        // with different object keys stay apart.
        val key: Any = if (objectKey != null) CompositeKey(keyInfo.key, keyInfo.objectKey) else keyInfo.key
        // A negative result means the key is absent, and its bitwise inverse is the free slot used
        // below.
        val index = map.findInsertIndex(key)
        val isNew = index < 0
        val existing = if (isNew) null else map.values[index]
        if (existing != null) {
          // The first info for a key is stored alone, a second turns it into a list, and later
          // ones are appended. For keys A, B, A, the map holds A to [info0, info2] and B to info1.
          value = if (existing is MutableList<*>) {
            @Suppress("UNCHECKED_CAST")
            (existing as MutableList<Any?>).add(value)
            existing
          } else {
            mutableListOf(existing, value)
          }
        }
        if (isNew) {
          val slot = index.inv()
          map.keys[slot] = key
          map.values[slot] = value
        } else {
          map.values[index] = value
        }
      }
      GroupMultiMap(map)
    }
    16 -> {
      val runner = target as CompositionRunner
      // The continuation is taken under stateLock, but resumed after the lock is released. A state
      // at or below ShuttingDown throws CancellationException, with closeCause as its cause.
      val continuation: CancellableContinuation<Unit>? = synchronized(runner.stateLock) {
        runner.pendingFrameContinuation().also {
          if ((runner.state.value as RunnerState) <= RunnerState.ShuttingDown) {
            val cause = runner.closeCause
            val e = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
            e.initCause(cause)
            throw e
          }
        }
      }
      continuation?.resume(Unit)
      Unit
    }
    17 -> T_2.g(target as ViewModelStoreOwner)
    20 -> {
      val holder = target as StateHolder
      StateSnapshot(holder.key, holder.payload)
    }
    22 -> {
      (target as DeferredAction).owner.listener!!
      Unit
    }
    23 -> {
      do {
        val observer = target as StateObserver
        synchronized(observer.scopeMaps) {
          // The flag stops a nested call from sending notifications again while a pass is running;
          // finally resets it even if onChanged throws.
          if (!observer.sendingNotifications) {
            observer.sendingNotifications = true
            try {
              val scopeMaps = observer.scopeMaps
              val mapCount = scopeMaps.size
              if (mapCount > 0) {
                val content = scopeMaps.content
                var mapIndex = 0
                do {
                  val scopes = content[mapIndex] as ObservedScopes
                  val invalidated = scopes.invalidated
                  val elements = invalidated.elements
                  val metadata = invalidated.metadata
                  val lastIndex = metadata.size - 2
                  if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                      var slot = metadata[i]
                      // skip groups whose slots are all empty or deleted
                      if ((slot.inv() shl 7 and slot and EMPTY_GROUP_MASK) != EMPTY_GROUP_MASK) {
                        // Evaluates to 8 for groups before lastIndex and to 7 for the last group,
                        // after which the loop stops.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                          // A low byte below 0x80 marks a full slot, whose element sits at index i
                          // * 8 + j.
                          if ((slot and 0xffL) < 0x80L) {
                            scopes.onChanged(elements[(i shl 3) + j])
                          }
                          slot = slot shr 8
                        }
                        if (slotCount != 8) {
                          break
                        }
                      }
                      if (i == lastIndex) {
                        break
                      }
                      i++
                    }
                  }
                  invalidated.clear()
                  mapIndex++
                } while (mapIndex < mapCount)
              }
            } finally {
              observer.sendingNotifications = false
            }
          }
        }
      } while (observer.drainChanges())
      Unit
    }
    25 -> {
      (target as LambdaDispatcher).invoke()
      Unit
    }
    26 -> {
      (target as DeferredAction).invoke()
      Unit
    }
    28 -> ((target as ScreenReference).screen as BaseScreen).requireHost()
    else -> (target as ValueFactory).create()
  }
}

private const val UNSPECIFIED_SIZE = 9205357640488583168L

private const val SIGN_BITS = -0x7fffffff80000000L

private const val EMPTY_GROUP_MASK = -0x7f7f7f7f7f7f7f80L
