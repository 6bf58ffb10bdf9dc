package app.module

import javax.inject.Qualifier

/**
 * Tell apart the CoroutineDispatcher bindings of AppModule.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
