/*
 * Decides focusability from the current input mode, read from the composition-local input mode
 * manager. setCanFocus receives false when the mode's value is 1 and true for every other value.
 */
package app.preview;

import app.focus.FocusProperties;
import app.focus.FocusPropertiesNode;
import app.inputmode.InputMode;
import app.inputmode.InputModeManager;
import app.inputmode.InputModeManagerImpl;
import app.layout2.LocalConsumerNode;
import app.layout2.NodeLocals;
import app.modifier.ModifierNode;
import app.ui.compose.CompositionLocals;

public final class FocusTracker extends ModifierNode implements LocalConsumerNode, FocusPropertiesNode {
    @Override
    public final void applyState(final FocusProperties scope) {
        scope.setCanFocus(!(((InputMode) ((InputModeManagerImpl) (InputModeManager) NodeLocals.currentValueOf(this, CompositionLocals.LOCAL_INPUT_MODE_MANAGER)).inputModeState.getValue()).value == 1));
    }
}
