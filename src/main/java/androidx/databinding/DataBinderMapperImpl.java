/*
 * MergedDataBinderMapper asks its added mappers in turn; the constructor adds one, so every lookup
 * begins there.
 */
package androidx.databinding;

/**
 * The application's data-binding mapper, which DataBindingUtil loads by this name: it hands each
 * binding layout to the app module's mapper, which collects those of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ch999.bid.DataBinderMapperImpl());
    }
}
