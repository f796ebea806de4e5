package com.galdalor.android.utils.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.StringListMapToken;

/**
 * Class for encapsulation all the possible response information that is available.
 */
public class Response implements Parcelable {

    /**
     * Response code 0 lies below 200, so a default Response counts as an error response. It has an
     * empty message, an empty mutable header map and a null body.
     */
    public Response() {
        this(0, 0, "", new HashMap<>(), null);
    }

    protected byte[] byteResponse;

    private int responseCode, requestCode;

    private String errorMessage, statusText;

    private Map<String, List<String>> headers;

    /**
     * Set an exception that is linked to the response. A simple way to surface exceptions that happened somewhere in the process of completing the request and stream reading.
     */
    private Response cause;

    /**
     * The message is the exception's localized message, which may be null. Code 0 makes this an
     * error response.
     */
    public Response(Exception exception) {
        this(0, 0, exception.getLocalizedMessage(), new HashMap<>(), null);
    }

    /**
     * Create a basic Response with an error message, response code and headers.
     *
     * @param message The message from the response.
     */
    public Response(String message, int responseCode, Map<String, List<String>> headers) {
        // requestCode stays 0, and byteResponse and statusText stay null.
        this.errorMessage = message;
        this.responseCode = responseCode;
        this.headers = headers;
    }

    public Response(String message, ErrorCodes errorType) {
        // The error type's code is stored as the response code.
        this(message, errorType.getCode(), new HashMap<>());
    }

    /**
     * Create a basic error Response with just a simple error code. For some cases when the error is not linked to the response.
     *
     * @param statusCode The status code of the resulting response.
     */
    public Response(int statusCode, String statusText) {
        // The status text is stored in errorMessage; the statusText field stays null.
        this(statusText, statusCode, new HashMap<>());
    }

    /**
     * Create a basic error Response with just a simple error code and byte response. For some cases when the error is not linked to the response.
     *
     * @param statusCode   The status code of the resulting response.
     * @param byteResponse is the byte array to be converted to string if need be.
     */
    public Response(int statusCode, String statusText, byte[] byteResponse) {
        // Here too the status text goes to errorMessage, not statusText. The body array is kept by
        // reference.
        this(statusCode, 0, statusText, new HashMap<>(), byteResponse);
    }

    public Response(int responseCode, int requestCode, String errorMessage, Map<String, List<String>> headers, byte[] byteResponse) {
        this.responseCode = responseCode;
        this.requestCode = requestCode;
        this.errorMessage = errorMessage;
        this.headers = headers;
        this.byteResponse = byteResponse;
    }

    public Response(int responseCode, int requestCode, String errorMessage, Map<String, List<String>> headers, byte[] byteResponse, String statusText) {
        this.responseCode = responseCode;
        this.requestCode = requestCode;
        this.errorMessage = errorMessage;
        this.headers = headers;
        this.byteResponse = byteResponse;
        this.statusText = statusText;
    }

    /**
     * Copies only message, response code and headers. The header map is shared, not copied. Body,
     * cause, request code and status text are not carried over.
     */
    public Response(Response response) {
        this(response.getErrorMessage(), response.getResponseCode(), response.getHeaders());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Response(Parcel) field for field.
        // requestCode and statusText are not written, so after a round trip they are 0 and null.
        dest.writeInt(this.responseCode);
        dest.writeString(this.errorMessage);
        dest.writeByteArray(this.byteResponse);
        dest.writeMap(this.headers);
        dest.writeParcelable(this.cause, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Response(Parcel in) {
        this.responseCode = in.readInt();
        this.errorMessage = in.readString();
        this.byteResponse = in.createByteArray();
        // Always yields a HashMap, whatever map type was written.
        this.headers = in.readHashMap(List.class.getClassLoader());
        // The cause chain is written and read recursively, one nested Parcelable per level.
        this.cause = in.readParcelable(Response.class.getClassLoader());
    }

    public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    @Override
    public int hashCode() {
        // you pick a hard-coded, randomly chosen, non-zero, odd number
        // ideally different for each class
        HashCodeBuilder builder = new HashCodeBuilder(17, 37).append(responseCode);
        return (isErrorResponse() ? builder.append(errorMessage) : builder.append(byteResponse)).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Response that = (Response) o;

        // The fields compared depend on the other object's code. For a success code the bodies are
        // compared by content; for an error code the messages are compared.
        if (!that.isErrorResponse()) {
            return new EqualsBuilder()
                    .append(responseCode, that.responseCode)
                    .append(byteResponse, that.byteResponse)
                    .isEquals();
        } else {
            return new EqualsBuilder()
                    .append(responseCode, that.responseCode)
                    .append(errorMessage, that.errorMessage)
                    .isEquals();
        }
    }

    public byte[] getByteResponse() {
        return byteResponse;
    }

    public Response getCause() {
        return cause;
    }

    /**
     * Get the full list of causes for this response.
     *
     * @return The list of exceptions and the top level error, all separated by new line characters.
     */
    public String getCauseTrace() {
        // One line per level, outermost first, each ending in the platform line separator. For
        // example, code 500 with a cause of code 0 gives "[500] outer" and then "[0] inner".
        StringBuilder causeTraceBuilder = new StringBuilder();
        causeTraceBuilder.append(String.format(Locale.getDefault(), "[%d] %s%n", getResponseCode(), getErrorMessage()));
        Response causeResponse = cause;
        while (causeResponse != null) {
            causeTraceBuilder.append(String.format(Locale.getDefault(), "[%d] %s%n", causeResponse.getResponseCode(), causeResponse.getErrorMessage()));
            causeResponse = causeResponse.cause;
        }
        return causeTraceBuilder.toString();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * it gives you the response for a certain class type
     *
     * @param type its a generic type T which could be any class.
     * @return T
     */
    public <T> T getResponse(Class<T> type) {
        // A new Gson is built on every call. Malformed JSON surfaces as Gson's
        // JsonSyntaxException.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(StringUtils.getString(byteResponse), type);
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Get the root cause of this response, that is, the last exception chronologically that caused the initial response.
     *
     * @return The causing exception, {@code null} if there is none.
     */
    public Response getRootCause() {
        // Walks the chain recursively and returns the deepest cause. It returns null only when
        // this response has no cause; it never returns this response itself.
        if (cause == null) {
            return null;
        } else if (cause.getCause() == null) {
            return cause;
        } else {
            return cause.getRootCause();
        }
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * Given a byte[], returns a string containing the value of the byte array.
     *
     * @return String - string format of an array of bytes.
     */
    public String getStringResponse() {
        return StringUtils.getString(byteResponse);
    }

    /**
     * Any value of responseCode not such that 200 <= responseCode < 400 will be considered an error resulting in true being
     * returned from this method, returns false otherwise.
     *
     * @return <code>true</code> if the response code is below 200 or at least 400, <code>false</code> otherwise
     */
    public boolean isErrorResponse() {
        // 0 through 199 and 400 and above are errors. For example, 199 is an error, 200 and 399
        // are not, and 400 is.
        return responseCode >= HttpURLConnection.HTTP_BAD_REQUEST || responseCode < HttpURLConnection.HTTP_OK;
    }

    /**
     * Check if the response code is a redirect status code.
     *
     * @return {@code true} if response code is between 300 and 399, {@code false} otherwise.
     */
    public boolean isRedirect() {
        // A 3xx code is both a redirect and not an error.
        return responseCode >= HttpURLConnection.HTTP_MULT_CHOICE && responseCode < HttpURLConnection.HTTP_BAD_REQUEST;
    }

    public void setByteResponse(byte[] byteResponse) {
        this.byteResponse = byteResponse;
    }

    public void setCause(Response cause) {
        this.cause = cause;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHeaders(Map<String, List<String>> headersList) {
        this.headers = headersList;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Writes one JSON object whose member names come from fieldWriter as numeric ids. The body and
     * both int codes are always written.
     */
    public final void writeFields(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
        // Field names are written by numeric id; the reference checks below are always true.
        writer.beginObject();
        fieldWriter.writeName(writer, 209);
        RuntimeTypeAdapters.adapterFor(gson, byte[].class, this.byteResponse).write(writer, this.byteResponse);
        if (this != this.cause) {
            fieldWriter.writeName(writer, 259);
            RuntimeTypeAdapters.adapterFor(gson, Response.class, this.cause).write(writer, this.cause);
        }
        if ((Object) this != this.errorMessage) {
            fieldWriter.writeName(writer, 191);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.errorMessage).write(writer, this.errorMessage);
        }
        if (this != this.headers) {
            fieldWriter.writeName(writer, 20);
            RuntimeTypeAdapters.adapterFor(gson, new StringListMapToken(), this.headers).write(writer, this.headers);
        }
        fieldWriter.writeName(writer, 79);
        RuntimeTypeAdapters.adapterFor(gson, int.class, this.requestCode).write(writer, this.requestCode);
        fieldWriter.writeName(writer, 260);
        RuntimeTypeAdapters.adapterFor(gson, int.class, this.responseCode).write(writer, this.responseCode);
        if ((Object) this != this.statusText) {
            fieldWriter.writeName(writer, 170);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.statusText).write(writer, this.statusText);
        }
        writer.endObject();
    }

    /**
     * The order of members in the stream does not matter, and unknown ids are skipped.
     */
    public final void readFields(Gson gson, JsonReader reader, JsonKeyIndex fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int ordinal = fieldReader.readName(reader);
            // Peeked before the switch so that a JSON null is consumed with nextNull instead of
            // being passed to an adapter.
            boolean wasRead = reader.peek() != JsonToken.NULL;
            switch (ordinal) {
                case 147:
                    if(wasRead) {
                        this.byteResponse = gson.getAdapter(byte[].class).read(reader);
                        break;
                    } else {
                        this.byteResponse = null;
                        reader.nextNull();
                    }
                    break;
                case 141:
                    if(wasRead) {
                        this.cause = gson.getAdapter(Response.class).read(reader);
                        break;
                    } else {
                        this.cause = null;
                        reader.nextNull();
                    }
                    break;
                case 51:
                    if(wasRead) {
                        this.errorMessage = gson.getAdapter(String.class).read(reader);
                        break;
                    } else {
                        this.errorMessage = null;
                        reader.nextNull();
                    }
                    break;
                case 25:
                    if(wasRead) {
                        this.headers = gson.getAdapter(new StringListMapToken()).read(reader);
                        break;
                    } else {
                        this.headers = null;
                        reader.nextNull();
                    }
                    break;
                case 182:
                    if(wasRead) {
                        // A null requestCode or responseCode leaves the current value unchanged,
                        // whereas a null in the other fields sets them to null.
                        this.requestCode = gson.getAdapter(Integer.class).read(reader);
                        break;
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 308:
                    if(wasRead) {
                        this.responseCode = gson.getAdapter(Integer.class).read(reader);
                        break;
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 58:
                    if(wasRead) {
                        this.statusText = gson.getAdapter(String.class).read(reader);
                        break;
                    } else {
                        this.statusText = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

}
