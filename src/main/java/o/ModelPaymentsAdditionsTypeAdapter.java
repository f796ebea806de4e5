package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsAdditions;

import java.io.IOException;

/**
 * Gson adapter for ModelPaymentsAdditions. Its seventeen fields are all strings, and their names
 * are resolved through numeric indices.
 */
public final class ModelPaymentsAdditionsTypeAdapter extends TypeAdapter<ModelPaymentsAdditions> implements JsonCodec {
  private Gson gson;

  private FieldWriter fieldWriter;

  private JsonKeyIndex fieldIndexReader;

  public ModelPaymentsAdditionsTypeAdapter(Gson gson, JsonKeyIndex fieldIndexReader,
      FieldWriter fieldWriter) {
    this.gson = gson;
    this.fieldIndexReader = fieldIndexReader;
    this.fieldWriter = fieldWriter;
  }

  @java.lang.Override
  public final void write(JsonWriter jsonWriter, ModelPaymentsAdditions o) throws IOException {
    if (o == null) {
      jsonWriter.nullValue();
      return;
    }
    Gson gson = this.gson;
    FieldWriter fieldWriter = this.fieldWriter;
    jsonWriter.beginObject();
    // Each test below compares the field with the object, not with null, so every field is
    // written, including null ones. That keeps the output at all seventeen keys.
    if ((Object) o != o.archiveDateTime) {
      // Write-side indices do not match the read-side cases (for example archiveDateTime is
      // written as 160 but read as 304). Each index must stay in step with the FieldWriter and
      // JsonKeyIndex tables respectively.
      fieldWriter.writeName(jsonWriter, 160);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.archiveDateTime).write(jsonWriter, o.archiveDateTime);
    }
    if ((Object) o != o.beneficiaryAlert) {
      fieldWriter.writeName(jsonWriter, 178);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.beneficiaryAlert).write(jsonWriter, o.beneficiaryAlert);
    }
    if ((Object) o != o.beneficiaryCountryName) {
      fieldWriter.writeName(jsonWriter, 119);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.beneficiaryCountryName).write(jsonWriter, o.beneficiaryCountryName);
    }
    if ((Object) o != o.channel) {
      fieldWriter.writeName(jsonWriter, 13);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.channel).write(jsonWriter, o.channel);
    }
    if ((Object) o != o.channelId) {
      fieldWriter.writeName(jsonWriter, 8);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.channelId).write(jsonWriter, o.channelId);
    }
    if ((Object) o != o.creditAccountCcy) {
      fieldWriter.writeName(jsonWriter, 62);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.creditAccountCcy).write(jsonWriter, o.creditAccountCcy);
    }
    if ((Object) o != o.creditCardNo) {
      fieldWriter.writeName(jsonWriter, 267);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.creditCardNo).write(jsonWriter, o.creditCardNo);
    }
    if ((Object) o != o.currencyPair) {
      fieldWriter.writeName(jsonWriter, 121);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.currencyPair).write(jsonWriter, o.currencyPair);
    }
    if ((Object) o != o.dealTicket) {
      fieldWriter.writeName(jsonWriter, 85);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.dealTicket).write(jsonWriter, o.dealTicket);
    }
    if ((Object) o != o.debitAccountCcy) {
      fieldWriter.writeName(jsonWriter, 24);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.debitAccountCcy).write(jsonWriter, o.debitAccountCcy);
    }
    if ((Object) o != o.expiryDateTime) {
      fieldWriter.writeName(jsonWriter, 269);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.expiryDateTime).write(jsonWriter, o.expiryDateTime);
    }
    if ((Object) o != o.expiryStatus) {
      fieldWriter.writeName(jsonWriter, 303);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.expiryStatus).write(jsonWriter, o.expiryStatus);
    }
    if ((Object) o != o.importPermitNo) {
      fieldWriter.writeName(jsonWriter, 129);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.importPermitNo).write(jsonWriter, o.importPermitNo);
    }
    if ((Object) o != o.preferentialRate) {
      fieldWriter.writeName(jsonWriter, 169);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.preferentialRate).write(jsonWriter, o.preferentialRate);
    }
    if ((Object) o != o.remainingValidity) {
      fieldWriter.writeName(jsonWriter, 42);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.remainingValidity).write(jsonWriter, o.remainingValidity);
    }
    if ((Object) o != o.requestId) {
      fieldWriter.writeName(jsonWriter, 60);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.requestId).write(jsonWriter, o.requestId);
    }
    if ((Object) o != o.routingCode) {
      fieldWriter.writeName(jsonWriter, 249);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.routingCode).write(jsonWriter, o.routingCode);
    }
    // Properties are emitted in this fixed order, which is not alphabetical and differs from the
    // order of the read cases. A reader must not depend on their order.
    jsonWriter.endObject();
  }

  @java.lang.Override
  public final ModelPaymentsAdditions read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null yields a null object rather than an empty ModelPaymentsAdditions.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    }
    // Fields that are missing from the input keep whatever value the default constructor gives
    // them, while an explicit JSON null sets them to null.
    ModelPaymentsAdditions additions = new ModelPaymentsAdditions();
    Gson gson = this.gson;
    JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
    jsonReader.beginObject();
    // If a property name appears twice, each occurrence runs through the switch again, so the last
    // value wins.
    while (jsonReader.hasNext()) {
      int index = fieldIndexReader.readName(jsonReader);
      // The null check has to come before the adapter read, because a NULL token is consumed with
      // nextNull and never parsed as a string.
      boolean peek = jsonReader.peek() != JsonToken.NULL;
      switch (index) {
        case 45: {
          if (peek) {
            additions.debitAccountCcy = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.debitAccountCcy = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 65: {
          if (peek) {
            additions.routingCode = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.routingCode = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 75: {
          if (peek) {
            additions.remainingValidity = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.remainingValidity = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 81: {
          if (peek) {
            additions.beneficiaryCountryName = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.beneficiaryCountryName = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 89: {
          if (peek) {
            additions.requestId = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.requestId = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 104: {
          if (peek) {
            additions.currencyPair = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.currencyPair = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 110: {
          if (peek) {
            additions.channel = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.channel = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 135: {
          if (peek) {
            additions.channelId = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.channelId = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 161: {
          if (peek) {
            additions.importPermitNo = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.importPermitNo = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 163: {
          if (peek) {
            additions.preferentialRate = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.preferentialRate = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 171: {
          if (peek) {
            additions.expiryStatus = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.expiryStatus = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 181: {
          if (peek) {
            additions.creditCardNo = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.creditCardNo = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 193: {
          if (peek) {
            additions.creditAccountCcy = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.creditAccountCcy = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 197: {
          if (peek) {
            additions.expiryDateTime = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.expiryDateTime = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 224: {
          if (peek) {
            additions.dealTicket = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.dealTicket = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 231: {
          if (peek) {
            additions.beneficiaryAlert = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.beneficiaryAlert = null;
            jsonReader.nextNull();
          }
          break;
        }
        case 304: {
          if (peek) {
            additions.archiveDateTime = (String) gson.getAdapter(String.class).read(jsonReader);
          } else {
            additions.archiveDateTime = null;
            jsonReader.nextNull();
          }
          break;
        }
        // Properties with unrecognised names are skipped whole, so extra server fields do not fail
        // the parse.
        default:
          jsonReader.skipValue();
          break;
      }
    }
    // Requires the object to end here. Every property has already been consumed by the loop.
    jsonReader.endObject();
    return additions;
  }
}
