package com.galdalor.android.core.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * {@link com.google.gson.TypeAdapterFactory} implementation which substitutes types for others when parsing JSON models. In the example <br>
 * <pre class="code">
 * TypeAdapterFactory concertAdapterFactory = TypeMappingAdapterFactory.of(Event.class, Concert.class);
 * Event event = gson.fromJson(model, Event.class);
 * event will actually be of type Concert
 * </pre><br>
 */
public final class TypeMappingAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final Class<?> subType;


    private TypeMappingAdapterFactory(Class<T> baseType, Class<? extends T> subType) {
        // Both types are required. A null fails immediately instead of at parse time.
        if (baseType == null || subType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.subType = subType;
    }

    public static <T> TypeMappingAdapterFactory<T> of(Class<T> baseType, Class<? extends T> subType) {
        return new TypeMappingAdapterFactory<>(baseType, subType);
    }

    /**
     * Creates a new {@link TypeAdapter} delegate which will be used for parsing
     */
    @Override
    public final <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // This compares exact raw types only. Subclasses of baseType and parameterized variants
        // get no substitution and return null so Gson tries other factories.
        if (type.getRawType() != baseType) {
            return null;
        }
        // getDelegateAdapter skips this factory, so subType is read with its normal adapter and
        // does not recurse.
        final TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(subType));
        @SuppressWarnings("unchecked")
        TypeAdapter<R> typeAdapter = (TypeAdapter<R>) new TypeAdapter<Object>() {

                    @Override
                    public Object read(JsonReader in) throws IOException {
                        // The value is buffered as a tree before it is handed to the delegate
                        // adapter.
                        JsonElement jsonElement = Streams.parse(in);
                        return delegate.fromJsonTree(jsonElement);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void write(JsonWriter out, Object object) throws IOException {
                        // getAsJsonObject means only values that serialize to a JSON object can be
                        // written. Anything else throws IllegalStateException.
                        Streams.write(((TypeAdapter<Object>) delegate).toJsonTree(object).getAsJsonObject(), out);
                    }
                }
                .nullSafe();
        return typeAdapter;
    }
}
