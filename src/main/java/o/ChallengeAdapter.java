/*
 * Converts a Challenge to and from a JSON object with seven string or list fields, with field
 * names handled through the injected FieldWriter and JsonKeyIndex rather than spelled out here.
 * write emits the fields in a fixed order, naming each by integer and handing each value, with its
 * declared type, to RuntimeTypeAdapters. read creates an empty Challenge, reads each name as an
 * integer and routes the value to the matching field, skipping names it does not recognise. Both
 * directions use the one Gson instance given at construction.
 */
package o;

import com.galdalor.android.identity.common.challenge.dto.Challenge;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Gson adapter for Challenge. Field names are written and read by integer index, not by literal
 * string. The index used to write a field differs from the one matched when reading. For example,
 * actionUrl is written with 253 but read back on 116, so the two tables must be kept in step by
 * FieldWriter and JsonKeyIndex.
 */
public final class ChallengeAdapter extends TypeAdapter implements JsonCodec {
    private JsonKeyIndex fieldIndexReader;
    private Gson gson;
    private FieldWriter fieldWriter;

    /**
     * The three collaborators are stored as given and nothing in this class reassigns them, so an
     * adapter reads and writes with the same Gson and name tables for its whole life.
     */
    public ChallengeAdapter(Gson gson2, JsonKeyIndex fieldIndexReader2, FieldWriter fieldWriter2) {
        gson = gson2;
        fieldIndexReader = fieldIndexReader2;
        fieldWriter = fieldWriter2;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null Challenge becomes a JSON null literal rather than an empty object, and read turns
        // that literal back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // The cast throws ClassCastException if the adapter is handed any other type.
        Challenge challenge = (Challenge) obj;
        Gson gson2 = gson;
        FieldWriter fieldWriter2 = fieldWriter;
        // Fields go out in the order actionUrl, challengeType, deviceId, nonce, otpChoices,
        // otpMethod, otpType; read does not rely on this order, since it dispatches by name.
        jsonWriter.beginObject();
        if ((Object) challenge != challenge.actionUrl) {
            // The name is emitted through FieldWriter before its value, giving JsonWriter the
            // name-then-value sequence it needs inside an object.
            fieldWriter2.writeName(jsonWriter, 253);

            String str = challenge.actionUrl;
            // The declared type String.class and the value itself both go to RuntimeTypeAdapters,
            // and the adapter it returns writes the value.
            RuntimeTypeAdapters.adapterFor(gson2, String.class, str).write(jsonWriter, str);
        }
        if ((Object) challenge != challenge.challengeType) {
            fieldWriter2.writeName(jsonWriter, 211);

            String str = challenge.challengeType;
            RuntimeTypeAdapters.adapterFor(gson2, String.class, str).write(jsonWriter, str);
        }
        if ((Object) challenge != challenge.deviceId) {
            fieldWriter2.writeName(jsonWriter, 12);

            String str = challenge.deviceId;
            RuntimeTypeAdapters.adapterFor(gson2, String.class, str).write(jsonWriter, str);
        }
        if ((Object) challenge != challenge.nonce) {
            fieldWriter2.writeName(jsonWriter, 78);

            String str = challenge.nonce;
            RuntimeTypeAdapters.adapterFor(gson2, String.class, str).write(jsonWriter, str);
        }
        if ((Object) challenge != challenge.otpChoices) {
            fieldWriter2.writeName(jsonWriter, 66);

            List<OtpChoice> list = challenge.otpChoices;
            // A fresh OtpChoiceListTypeToken carries the List<OtpChoice> element type. Without it, the
            // list elements would be treated as untyped.
            RuntimeTypeAdapters.adapterFor(gson2, new OtpChoiceListTypeToken(), list).write(jsonWriter, list);
        }
        if ((Object) challenge != challenge.otpMethod) {
            fieldWriter2.writeName(jsonWriter, 171);

            String str = challenge.otpMethod;
            RuntimeTypeAdapters.adapterFor(gson2, String.class, str).write(jsonWriter, str);
        }
        if ((Object) challenge != challenge.otpType) {
            fieldWriter2.writeName(jsonWriter, 312);

            String str = challenge.otpType;
            RuntimeTypeAdapters.adapterFor(gson2, String.class, str).write(jsonWriter, str);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue so the reader moves past it, and null is returned
        // without creating a Challenge.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Any field whose key never appears in the JSON keeps the value the Challenge constructor
        // gives it.
        Challenge challenge = new Challenge();
        Gson gson2 = gson;
        JsonKeyIndex fieldIndexReader2 = fieldIndexReader;
        jsonReader.beginObject();
        // Each pass handles one name/value pair; if a name repeats, the later value overwrites the
        // earlier one.
        while (jsonReader.hasNext()) {
            // Index to field: 42 challengeType, 53 nonce, 112 deviceId, 116 actionUrl, 238
            // otpChoices, 247 otpMethod, 268 otpType.
            int readFieldIndex = fieldIndexReader2.readName(jsonReader);
            // Peeked after the name is consumed, so z tells whether this field's value is a JSON
            // null.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex != 42) {
                if (readFieldIndex != 53) {
                    if (readFieldIndex != 112) {
                        if (readFieldIndex != 116) {
                            if (readFieldIndex != 238) {
                                if (readFieldIndex != 247) {
                                    if (readFieldIndex != 268) {
                                        // An unknown name is not an error: its whole value, even a
                                        // nested object or array, is skipped.
                                        jsonReader.skipValue();
                                        continue;
                                    } else if (z) {
                                        challenge.otpType = (String) gson2.getAdapter(String.class).read(jsonReader);
                                        continue;
                                    } else {
                                        // A null value clears the field and then falls through to
                                        // nextNull below, which consumes the null token.
                                        challenge.otpType = null;
                                    }
                                } else if (z) {
                                    challenge.otpMethod = (String) gson2.getAdapter(String.class).read(jsonReader);
                                    continue;
                                } else {
                                    challenge.otpMethod = null;
                                }
                            } else if (z) {
                                // The type token gives Gson the List<OtpChoice> type, so each
                                // element is read as an OtpChoice.
                                challenge.otpChoices = (List) gson2.getAdapter(new OtpChoiceListTypeToken()).read(jsonReader);
                                continue;
                            } else {
                                challenge.otpChoices = null;
                            }
                        } else if (z) {
                            challenge.actionUrl = (String) gson2.getAdapter(String.class).read(jsonReader);
                            continue;
                        } else {
                            challenge.actionUrl = null;
                        }
                    } else if (z) {
                        challenge.deviceId = (String) gson2.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        challenge.deviceId = null;
                    }
                } else if (z) {
                    challenge.nonce = (String) gson2.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    challenge.nonce = null;
                }
            } else if (z) {
                challenge.challengeType = (String) gson2.getAdapter(String.class).read(jsonReader);
                continue;
            } else {
                challenge.challengeType = null;
            }
            // Only the null branches reach this line. Example: a nonce key (index 53) with value
            // null sets nonce to null and consumes the null here, while a string value is read by
            // the String adapter and bypasses this line through continue.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return challenge;
    }
}
