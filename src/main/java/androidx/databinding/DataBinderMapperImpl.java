package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name, as the data-binding compiler generates it: it merges
 * the app's mapper, which brings in those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so the class is reached through its name and never called from app code.
     */
    DataBinderMapperImpl() {
        // Only the app's mapper is added here.
        addMapper(new com.dalbenia.smartapprove.DataBinderMapperImpl());
    }
}
