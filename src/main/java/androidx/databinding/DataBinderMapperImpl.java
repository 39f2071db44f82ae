// Stand-in for the DataBinderMapperImpl a Gradle data-binding build would generate: merges the app's binder mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mad.zenflipclock.DataBinderMapperImpl());
    }
}
