/*
 * Implements Kotlin reflection's SamConversionResolver by storing the given resolvers and a cache,
 * made by the storage manager, that maps class descriptors to simple types that may be null.
 */
package ie;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver;

import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues;

/**
 * Holds the resolvers and a cache obtained from the storage manager at construction.
 */
public final class SamConversionResolverImpl implements SamConversionResolver {
    private final Iterable<Object> samWithReceiverResolvers;
    private final CacheWithNullableValues<ClassDescriptor, SimpleType> functionTypesForSamInterfaces;

    public SamConversionResolverImpl(StorageManager storageManager, Iterable<? extends Object> samWithReceiverResolvers) {
        // Each check throws a NullPointerException naming the parameter if that argument is null.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(samWithReceiverResolvers, "samWithReceiverResolvers");
        // The cast only changes the element type; the same Iterable reference is stored.
        this.samWithReceiverResolvers = (Iterable<Object>) samWithReceiverResolvers;
        this.functionTypesForSamInterfaces = storageManager.createCacheWithNullableValues();
    }
}
