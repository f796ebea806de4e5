/*
 * Picks the Gson adapter for writing a member value from its declared type and the value itself.
 * One overload takes a Class, the other a TypeToken for generic declarations, and both apply the
 * same rule.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapters
{
    // Uses the adapter for the value's runtime type, unless that one is reflective
    // and the declared type has a dedicated adapter
    public static TypeAdapter adapterFor( Gson gson, Class type, Object object )
    {
        Class runtimeType = type;
        // Since type is a Class, any non-null value switches to its runtime class; a declared
        // String holding "a" gives String.class on both sides, so the first adapter is returned.
        if ( object != null && ( type == Object.class || type instanceof Class ) )
        {
            runtimeType = object.getClass();
        }
        
        TypeAdapter adapter = gson.getAdapter( TypeToken.get( ( Type ) runtimeType ) );
        // The fallback runs only when the runtime type differed and its adapter is JsonCodec or
        // reflective, and it is used only if the declared adapter is neither.
        if ( type != runtimeType && ( adapter instanceof JsonCodec || adapter instanceof ReflectiveTypeAdapterFactory.Adapter ) )
        {
            TypeAdapter declaredAdapter = gson.getAdapter( type );
            if ( !( declaredAdapter instanceof JsonCodec || declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter ) )
            {
                return declaredAdapter;
            }
        }
        
        return adapter;
    }

    public static TypeAdapter adapterFor( Gson gson, TypeToken token, Object object )
    {
        Type valueType = token.getType();
        Type type = valueType;
        // A parameterized declaration such as List<String> is neither Class nor TypeVariable, so
        // the declared type is kept.
        if ( object != null && ( type == Object.class || type instanceof TypeVariable || type instanceof Class ) )
        {
            type = object.getClass();
        }
        
        TypeAdapter adapter = gson.getAdapter( TypeToken.get( type ) );
        if ( valueType != type && ( adapter instanceof JsonCodec || adapter instanceof ReflectiveTypeAdapterFactory.Adapter ) )
        {
            TypeAdapter declaredAdapter = gson.getAdapter( token );
            if ( !( declaredAdapter instanceof JsonCodec || declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter ) )
            {
                return declaredAdapter;
            }
        }
        
        return adapter;
    }
}
