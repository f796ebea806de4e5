/*
 * Empty marker interface, implemented by the Gson type adapters shown here.
 */
package o;

public interface JsonCodec {
}
