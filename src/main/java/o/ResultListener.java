/*
 * Declares one callback, onResult, that receives a single result object.
 */
package o;

public interface ResultListener {
    void onResult(ComponentActivity$$ExternalSyntheticLambda0 result);
}
