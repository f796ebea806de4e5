/*
 * Converts ModelPaymentsAdditions to and from JSON for Gson, covering seventeen fields, each read
 * through Gson's String adapter. write emits the fields in alphabetical order of their getters and
 * names each one through FieldWriter by number. read accepts the fields in any order: it turns
 * each name into a number with JsonKeyIndex and switches on it, with cases listed in ascending
 * order. A missing key leaves its setter uncalled, a JSON null sets the field to null, and an
 * unrecognised index is skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsAdditions;

import java.io.IOException;

public final class ModelPaymentsAdditionsTypeAdapter extends TypeAdapter<ModelPaymentsAdditions> implements JsonCodec {
  /**
   * gson supplies the String adapters on both sides. fieldWriter is used only by write and
   * fieldIndexReader only by read, and each uses its own numbers.
   */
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
    // A null model becomes a JSON null rather than an empty object, and read turns that back into
    // null.
    if (o == null) {
      jsonWriter.nullValue();
      return;
    }
    Gson gson = this.gson;
    FieldWriter fieldWriter = this.fieldWriter;
    jsonWriter.beginObject();
    // Each guard compares the model with one of its own field values by reference. A null value
    // differs from o, so a name is written even for an unset field, and its value then goes
    // through RuntimeTypeAdapters.
    if ((Object) o != o.getArchiveDateTime()) {
      // Write-side indices do not match the read-side cases (for example archiveDateTime is
      // written as 160 but read as 304). Each index must stay in step with the FieldWriter and
      // JsonKeyIndex tables respectively.
      fieldWriter.writeName(jsonWriter, 160);
      // adapterFor is given String.class and the value itself, and the adapter it returns writes
      // the value straight after the name, so each name and value stay paired.
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getArchiveDateTime()).write(jsonWriter, o.getArchiveDateTime());
    }
    if ((Object) o != o.getBeneficiaryAlert()) {
      fieldWriter.writeName(jsonWriter, 178);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getBeneficiaryAlert()).write(jsonWriter, o.getBeneficiaryAlert());
    }
    if ((Object) o != o.getBeneficiaryCountryName()) {
      fieldWriter.writeName(jsonWriter, 119);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getBeneficiaryCountryName()).write(jsonWriter, o.getBeneficiaryCountryName());
    }
    if ((Object) o != o.getChannel()) {
      // channel and channelId sit next to each other in both the getter order and the output.
      // channel is named by 13 here and read under case 110.
      fieldWriter.writeName(jsonWriter, 13);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getChannel()).write(jsonWriter, o.getChannel());
    }
    if ((Object) o != o.getChannelId()) {
      fieldWriter.writeName(jsonWriter, 8);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getChannelId()).write(jsonWriter, o.getChannelId());
    }
    if ((Object) o != o.getCreditAccountCcy()) {
      fieldWriter.writeName(jsonWriter, 62);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getCreditAccountCcy()).write(jsonWriter, o.getCreditAccountCcy());
    }
    if ((Object) o != o.getCreditCardNo()) {
      fieldWriter.writeName(jsonWriter, 267);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getCreditCardNo()).write(jsonWriter, o.getCreditCardNo());
    }
    if ((Object) o != o.getCurrencyPair()) {
      fieldWriter.writeName(jsonWriter, 121);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getCurrencyPair()).write(jsonWriter, o.getCurrencyPair());
    }
    if ((Object) o != o.getDealTicket()) {
      fieldWriter.writeName(jsonWriter, 85);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getDealTicket()).write(jsonWriter, o.getDealTicket());
    }
    if ((Object) o != o.getDebitAccountCcy()) {
      // debitAccountCcy is written under 24 and read under case 45, the first case of the switch.
      fieldWriter.writeName(jsonWriter, 24);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getDebitAccountCcy()).write(jsonWriter, o.getDebitAccountCcy());
    }
    if ((Object) o != o.getExpiryDateTime()) {
      fieldWriter.writeName(jsonWriter, 269);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getExpiryDateTime()).write(jsonWriter, o.getExpiryDateTime());
    }
    if ((Object) o != o.getExpiryStatus()) {
      fieldWriter.writeName(jsonWriter, 303);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getExpiryStatus()).write(jsonWriter, o.getExpiryStatus());
    }
    if ((Object) o != o.getImportPermitNo()) {
      fieldWriter.writeName(jsonWriter, 129);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getImportPermitNo()).write(jsonWriter, o.getImportPermitNo());
    }
    if ((Object) o != o.getPreferentialRate()) {
      fieldWriter.writeName(jsonWriter, 169);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getPreferentialRate()).write(jsonWriter, o.getPreferentialRate());
    }
    if ((Object) o != o.getRemainingValidity()) {
      fieldWriter.writeName(jsonWriter, 42);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getRemainingValidity()).write(jsonWriter, o.getRemainingValidity());
    }
    if ((Object) o != o.getRequestId()) {
      fieldWriter.writeName(jsonWriter, 60);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getRequestId()).write(jsonWriter, o.getRequestId());
    }
    if ((Object) o != o.getRoutingCode()) {
      fieldWriter.writeName(jsonWriter, 249);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getRoutingCode()).write(jsonWriter, o.getRoutingCode());
    }
    // endObject matches the single beginObject above. Every field is written between the two, so
    // the output is one flat JSON object.
    jsonWriter.endObject();
  }

  @java.lang.Override
  public final ModelPaymentsAdditions read(JsonReader jsonReader) throws IOException {
    // A JSON null yields a null model, matching what write emits for one; skipValue consumes the
    // null token.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    }
    // A new model is built on each call and filled only through setters, so any key absent from
    // the input keeps whatever the no-argument constructor set.
    ModelPaymentsAdditions additions = new ModelPaymentsAdditions();
    Gson gson = this.gson;
    JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // readName consumes the property name and returns its number. The value is still waiting on
      // the reader, which is why peek can inspect it next.
      int index = fieldIndexReader.readName(jsonReader);
      // peek is true for every token except NULL, so the else branches below run only for an
      // explicit JSON null.
      boolean peek = jsonReader.peek() != JsonToken.NULL;
      switch (index) {
        case 45: {
          if (peek) {
            additions.setDebitAccountCcy((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            // The null branch sets the field to null and must call nextNull, because the String
            // adapter is not invoked to consume the token.
            additions.setDebitAccountCcy(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 65: {
          if (peek) {
            // routingCode is read under case 65 but written as 249, so adding or renaming a field
            // means editing both numbers separately.
            additions.setRoutingCode((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setRoutingCode(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 75: {
          if (peek) {
            additions.setRemainingValidity((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setRemainingValidity(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 81: {
          if (peek) {
            additions.setBeneficiaryCountryName((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setBeneficiaryCountryName(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 89: {
          if (peek) {
            // A repeated key calls the setter again, so for requestId, as for every field, the
            // last occurrence in the input wins.
            additions.setRequestId((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setRequestId(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 104: {
          if (peek) {
            additions.setCurrencyPair((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setCurrencyPair(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 110: {
          if (peek) {
            additions.setChannel((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setChannel(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 135: {
          if (peek) {
            additions.setChannelId((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setChannelId(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 161: {
          if (peek) {
            additions.setImportPermitNo((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setImportPermitNo(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 163: {
          if (peek) {
            additions.setPreferentialRate((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setPreferentialRate(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 171: {
          if (peek) {
            additions.setExpiryStatus((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setExpiryStatus(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 181: {
          if (peek) {
            additions.setCreditCardNo((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setCreditCardNo(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 193: {
          if (peek) {
            additions.setCreditAccountCcy((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setCreditAccountCcy(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 197: {
          if (peek) {
            additions.setExpiryDateTime((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setExpiryDateTime(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 224: {
          if (peek) {
            additions.setDealTicket((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setDealTicket(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 231: {
          if (peek) {
            additions.setBeneficiaryAlert((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setBeneficiaryAlert(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 304: {
          if (peek) {
            additions.setArchiveDateTime((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            additions.setArchiveDateTime(null);
            jsonReader.nextNull();
          }
          break;
        }
        default:
          // Every index without a case has its value skipped whole, including nested objects and
          // arrays. The field is left untouched, and keys not listed here do not stop parsing.
          jsonReader.skipValue();
          break;
      }
    }
    // endObject needs the loop to have consumed every name and value. The read, nextNull and
    // skipValue calls above ensure no token is left.
    jsonReader.endObject();
    return additions;
  }
}
