/*
 * Holds two fixed ints and returns them through accessors that also update two shared static
 * counters; first() only recomputes lastResult, while second() also advances counter.
 */
package o;

public class CallbackCode {

    private static int counter = 1;
    private static int lastResult;
    private final int first;
    private final int second;

    public CallbackCode(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int first() {
        lastResult = (((counter | 0x33) << 1)
                - (counter ^ 0x33)) % 128;
        return this.first;
    }

    public int second() {
        int value;
        // Starting from counter 1, this gives 1 + 15 = 16, which is even, so the else branch runs
        // and counter becomes 65; the next call gives 80 and sets counter back to 1.
        lastResult = ((counter & 0xf) + (counter | 0xf)) % 128;
        if (lastResult % 2 != 0) {
            value = this.second;
            try {
                // Deliberate null dereference: this branch always throws.
                Object obj = null;
                obj.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.second;
        }
        counter = (lastResult + 49) % 128;
        return value;
    }
}
