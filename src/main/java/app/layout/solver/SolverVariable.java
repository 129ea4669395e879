/*
 * Represents one variable of a linear constraint system, recording its type, identifier, computed
 * value and the client equations that reference it. Equations join the list through
 * addClientEquation and leave through removeClientEquation. setFinalValue and
 * updateClientEquations each notify every registered equation and then empty the list. reset sets
 * the fields back to their defaults.
 */
package app.layout.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    /**
     * Only the first clientEquationCount slots are live; the array starts with 16 slots and
     * doubles when full.
     */
    public ClientEquation[] clientEquations;
    public int clientEquationCount;
    public float computedValue;
    public int definitionId;
    public final float[] goalVector;
    public int identifier;
    public boolean isAvailable;
    public boolean isFinal;
    public final float[] strengthVector;
    public int tempCount;
    public VariableType type;
    public int usageCount;

    public SolverVariable(VariableType variableType) {
        this.identifier = -1;
        this.definitionId = -1;
        this.usageCount = 0;
        this.isFinal = false;
        this.strengthVector = new float[9];
        this.goalVector = new float[9];
        this.clientEquations = new ClientEquation[16];
        this.clientEquationCount = 0;
        this.tempCount = 0;
        this.type = variableType;
    }

    /**
     * A linear scan rejects a duplicate by reference, so each equation appears at most once;
     * adding a 17th distinct equation grows the array from 16 to 32 slots.
     */
    public final void addClientEquation(ClientEquation clientEquation) {
        int i;
        int i2 = 0;
        while (true) {
            i = this.clientEquationCount;
            if (i2 >= i) {
                break;
            } else if (this.clientEquations[i2] == clientEquation) {
                return;
            } else {
                i2++;
            }
        }
        ClientEquation[] clientEquationArr = this.clientEquations;
        if (i >= clientEquationArr.length) {
            this.clientEquations = Arrays.copyOf(clientEquationArr, clientEquationArr.length * 2);
        }
        ClientEquation[] clientEquationArr2 = this.clientEquations;
        int i3 = this.clientEquationCount;
        clientEquationArr2[i3] = clientEquation;
        this.clientEquationCount = i3 + 1;
    }

    /**
     * Removes the first match by reference and keeps the order of the rest; an equation that is
     * not registered leaves the list unchanged. With a count of 3 and a match at index 0, entries
     * 1 and 2 move to slots 0 and 1 and the count becomes 2.
     */
    public final void removeClientEquation(ClientEquation equation) {
        int i = this.clientEquationCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.clientEquations[i2] == equation) {
                // Shift the remaining entries one slot to the left
                while (i2 < i - 1) {
                    ClientEquation[] clientEquationArr = this.clientEquations;
                    int i3 = i2 + 1;
                    clientEquationArr[i2] = clientEquationArr[i3];
                    i2 = i3;
                }
                this.clientEquationCount--;
                return;
            }
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SolverVariable solverVariable = (SolverVariable) obj;
        // Orders variables by identifier using subtraction; for identifiers 5 and 3 the result is
        // 2, so the first sorts after the second.
        return this.identifier - solverVariable.identifier;
    }

    @Override
    public final String toString() {
        return "" + this.identifier;
    }

    public final void setFinalValue(LinearSystem system, float value) {
        this.computedValue = value;
        this.isFinal = true;
        int i = this.clientEquationCount;
        this.definitionId = -1;
        // Each registered equation is given this variable before the list is cleared, so no
        // equations remain registered after the value is fixed.
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].updateFromVariable(system, this, false);
        }
        this.clientEquationCount = 0;
    }

    /**
     * Passes the given equation to the updateFromRow method of every registered equation, then
     * empties the list.
     */
    public final void updateClientEquations(LinearSystem linearSystem, ClientEquation clientEquation) {
        int i = this.clientEquationCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].updateFromRow(linearSystem, clientEquation, false);
        }
        this.clientEquationCount = 0;
    }

    public final void reset() {
        this.type = VariableType.UNKNOWN;
        this.usageCount = 0;
        this.identifier = -1;
        this.definitionId = -1;
        this.computedValue = 0.0f;
        this.isFinal = false;
        int i = this.clientEquationCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Nulls each live slot so the array keeps no references to earlier equations.
            this.clientEquations[i2] = null;
        }
        this.clientEquationCount = 0;
        this.tempCount = 0;
        this.isAvailable = false;
        Arrays.fill(this.goalVector, 0.0f);
    }
}
