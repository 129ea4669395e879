/*
 * Converts each Android MotionEvent into a list of PointerEventData records, giving every platform
 * pointer id a long id that keeps rising across gestures. Two sparse maps carry state between
 * calls: platform id to assigned id, and which pointers hover. Because of this, events must be fed
 * in the order they arrive. convertEvent first resets on cancel or a tool change, then assigns ids
 * to pointers going down or entering hover, builds one record per pointer, and finally drops the
 * ids of lifted or vanished pointers.
 */
package app.holder;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

import H0.r_2;

import app.database.adapters.d_2;

import app.library.support.l3_2;

public final class TouchEventTracker {

    public final SparseLongArray pointerIds = new SparseLongArray();

    /**
     * Pointer ids flagged as hovering, from a mouse going down or from hover actions; these keep
     * their assigned id when lifted.
     */
    public final SparseBooleanArray hoverPointers = new SparseBooleanArray();

    /**
     * Cleared and refilled on every call, and the same instance goes into each returned result.
     */
    public final ArrayList pointers = new ArrayList();

    /**
     * Tool type and source of the last single-pointer event; -1 until one is seen, so the first
     * such event always resets.
     */
    public int previousToolType = -1;

    public int previousSource = -1;

    /**
     * Never reset, not even on cancel, so ids stay unique for the tracker's life.
     */
    public long nextPointerId;

    public final d_2 convertEvent(MotionEvent event, r_2 coordinateMapper) {
        int actionMasked = event.getActionMasked();
        SparseLongArray sparseLongArray = this.pointerIds;
        SparseBooleanArray sparseBooleanArray = this.hoverPointers;
        // ACTION_CANCEL (3) and ACTION_OUTSIDE (4) forget every pointer and produce no result.
        if (actionMasked == 3 || actionMasked == 4) {
            sparseLongArray.clear();
            sparseBooleanArray.clear();
            return null;
        }

        // Only single-pointer events are compared, so a switch such as touch to mouse drops all
        // old mappings and flags before ids are assigned.
        if (event.getPointerCount() == 1) {
            int toolType = event.getToolType(0);
            int source = event.getSource();
            if (toolType != this.previousToolType || source != this.previousSource) {
                this.previousToolType = toolType;
                this.previousSource = source;
                sparseBooleanArray.clear();
                sparseLongArray.clear();
            }
        }
        int startAction = event.getActionMasked();
        // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) give the pointer going down a fresh id if it
        // has none; a mouse (tool type 3) is also flagged as hovering.
        if (startAction == 0 || startAction == 5) {
            int actionIndex = event.getActionIndex();
            int pointerId = event.getPointerId(actionIndex);
            if (sparseLongArray.indexOfKey(pointerId) < 0) {
                long id = this.nextPointerId;
                this.nextPointerId = id + 1;
                sparseLongArray.put(pointerId, id);
                if (event.getToolType(actionIndex) == 3) {
                    sparseBooleanArray.put(pointerId, true);
                }
            }
        } else if (startAction == 9) {
            int pointerId = event.getPointerId(0);
            if (sparseLongArray.indexOfKey(pointerId) < 0) {
                long id = this.nextPointerId;
                this.nextPointerId = id + 1;
                sparseLongArray.put(pointerId, id);
            }
        }

        // HOVER_ENTER (9), HOVER_MOVE (7) and HOVER_EXIT (10) flag the acting pointer as hovering;
        // 8 is ACTION_SCROLL.
        boolean isHover = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
        boolean isScroll = actionMasked == 8;
        if (isHover) {
            int hoverPointerId = event.getPointerId(event.getActionIndex());
            sparseBooleanArray.put(hoverPointerId, true);
        }

        // Index of the pointer being lifted: 0 for ACTION_UP (1), the action index for
        // ACTION_POINTER_UP (6), and otherwise -1 so that no index matches.
        int upIndex = actionMasked != 1 ? actionMasked == 6 ? event.getActionIndex() : -1 : 0;
        ArrayList arrayList = this.pointers;
        arrayList.clear();
        int pointerCount = event.getPointerCount();
        for (int pointerIndex = 0; pointerIndex < pointerCount; ++pointerIndex) {
            // Pressed unless the event is a hover, this pointer is the one lifting, or it is a
            // scroll with no button held.
            boolean pressed = !isHover && pointerIndex != upIndex && (!isScroll || event.getButtonState() != 0);
            int pointerId = event.getPointerId(pointerIndex);
            // A pointer seen without a prior down or hover enter gets its id here.
            int keyIndex = sparseLongArray.indexOfKey(pointerId);
            long id;
            if (keyIndex >= 0) {
                id = sparseLongArray.valueAt(keyIndex);
            } else {
                id = this.nextPointerId;
                this.nextPointerId++;
                sparseLongArray.put(pointerId, id);
            }
            float pressure = event.getPressure(pointerIndex);
            long position = l3_2.b(event.getX(pointerIndex), event.getY(pointerIndex));
            // The packed long is read back as x in the high 32 bits and y in the low 32 bits;
            // originalPosition rebuilds it so the local coordinates survive when position is
            // replaced below.
            float x = Float.intBitsToFloat((int) (position >> 32));
            float y = Float.intBitsToFloat((int) (position & 4294967295L));
            long originalPosition = (long) Float.floatToRawIntBits(x) << 32
                    | Float.floatToRawIntBits(y) & 4294967295L;
            long positionOnScreen;
            if (pointerIndex == 0) {
                positionOnScreen = l3_2.b(event.getRawX(), event.getRawY());
                position = coordinateMapper.C(positionOnScreen);
            } else {
                // Raw coordinates of further pointers are only available from API 29
                if (Build.VERSION.SDK_INT >= 29) {
                    RawPointerHelper helper = RawPointerHelper.instance;
                    positionOnScreen = helper.rawPointerPosition(event, pointerIndex);
                    position = coordinateMapper.C(positionOnScreen);
                } else {
                    positionOnScreen = coordinateMapper.q(position);
                }
            }
            int pointerType;
            int toolType = event.getToolType(pointerIndex);
            // Stylus (2) becomes 3 and mouse (3) becomes 2; unknown 0, finger 1 and eraser 4 keep
            // their value, and any other value falls to 0.
            if (toolType == 0) pointerType = 0;
            else if (toolType == 1) pointerType = 1;
            else if (toolType == 2) pointerType = 3;
            else if (toolType == 3) pointerType = 2;
            else pointerType = toolType == 4 ? 4 : 0;

            // Samples with NaN or infinite coordinates are skipped, so the list can be shorter
            // than getHistorySize(); each kept sample stores the same position twice.
            int historySize = event.getHistorySize();
            ArrayList history = new ArrayList(historySize);
            int historyCount = event.getHistorySize();
            for (int i = 0; i < historyCount; ++i) {
                float historicalX = event.getHistoricalX(pointerIndex, i);
                float historicalY = event.getHistoricalY(pointerIndex, i);
                if (!Float.isInfinite(historicalX) && !Float.isNaN(historicalX) && !Float.isInfinite(historicalY) && !Float.isNaN(historicalY)) {
                    long historicalPosition = PointPackerCall.pack(historicalX, historicalY);
                    long historicalTime = event.getHistoricalEventTime(i);
                    history.add(new HistoricalPoint(historicalTime, historicalPosition, historicalPosition));
                }
            }
            int currentAction = event.getActionMasked();
            // Only scroll events get a delta, from the horizontal axis (10) and the negated
            // vertical axis (9); adding 0.0f turns -0.0 into +0.0 when the vertical value is 0.
            long scrollDelta = currentAction == 8 ? l3_2.b(event.getAxisValue(10), -event.getAxisValue(9) + 0.0f) : 0L;
            boolean hovering = sparseBooleanArray.get(event.getPointerId(pointerIndex), false);
            long eventTime = event.getEventTime();
            arrayList.add(new PointerEventData(id, eventTime, positionOnScreen, position, pressed, pressure, pointerType, hovering, history, scrollDelta, originalPosition));
        }

        int endAction = event.getActionMasked();
        // A lifted pointer loses its id unless it is flagged hovering, so a mouse keeps one id
        // across clicks.
        if (endAction == 1 || endAction == 6) {
            int upPointerId = event.getPointerId(event.getActionIndex());
            if (!sparseBooleanArray.get(upPointerId, false)) {
                sparseLongArray.delete(upPointerId);
                sparseBooleanArray.delete(upPointerId);
            }
        }
        // Forget pointers that are no longer part of the event
        if (sparseLongArray.size() > event.getPointerCount()) {
            // Walks backwards because removeAt shifts later entries; e.g. known ids {0,1,2} with
            // an event holding 0 and 2 removes 1.
            for (int index = sparseLongArray.size() - 1; -1 < index; index--) {
                int knownPointerId = sparseLongArray.keyAt(index);
                int count = event.getPointerCount();
                boolean missing = true;
                for (int i = 0; i < count; i++) {
                    if (event.getPointerId(i) == knownPointerId) missing = false;
                }
                if (missing) {
                    sparseLongArray.removeAt(index);
                    sparseBooleanArray.delete(knownPointerId);
                }
            }
        }
        event.getEventTime();
        return new d_2(2, arrayList, event);
    }
}
