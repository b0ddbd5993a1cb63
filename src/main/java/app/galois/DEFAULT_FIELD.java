/*
 * Does arithmetic on the integers modulo 929, using tables of powers and discrete logarithms of a
 * generator so that multiplication and inversion become table lookups. The constructor fills both
 * tables and then creates the zero and one m_2 values, and buildMonomial returns zero or builds a
 * new m_2. The shared INSTANCE uses 929 and 3, while add, subtract, multiply and inverse use 929
 * directly, not the size argument.
 */
package app.galois;

import androidx.appcompat.widget.m_2;

public final class DEFAULT_FIELD {
    public static final DEFAULT_FIELD INSTANCE = new DEFAULT_FIELD(929, 3);

    public final int[] expTable;
    public final int[] logTable;
    public final m_2 zero;
    public final m_2 one;

    public DEFAULT_FIELD(int size, int generator) {

        this.expTable = new int[size];
        this.logTable = new int[size];

        int x = 1;

        // Powers of the generator
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // With generator 3 this gives 1, 3, 9, 27 and so on, each reduced modulo size.
            x = (x * generator) % size;
        }

        // Discrete logarithms, the inverse of the power table
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        this.zero = new m_2(this, new int[] {0});
        this.one = new m_2(this, new int[] {1});
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public int subtract(int a, int b) {
        return (a + 929 - b) % 929;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logs are added modulo 928, the order of the nonzero elements. For example, 3 times 9 is
        // exp[(1 + 2) % 928], which is 27.
        return expTable[(logTable[a] + logTable[b]) % (929 - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The inverse has log 928 - log(a). For a = 1 this reads index 928, which holds 1.
        return expTable[929 - logTable[a] - 1];
    }

    public m_2 buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        // Only index 0 is nonzero, in an array of degree + 1 entries. For example, degree 2 with
        // coefficient 5 gives {5, 0, 0}.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new m_2(this, coefficients);
    }
}
