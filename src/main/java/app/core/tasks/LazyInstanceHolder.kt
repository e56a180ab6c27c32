package app.core.tasks

class LazyInstanceHolder {
    companion object {
        /**
         * NONE mode has no synchronization, so first access must come from one thread.
         */
        val instance: Lazy<LazyInstanceHolder> =
            lazy(LazyThreadSafetyMode.NONE, InstanceFactory)
    }

    private object InstanceFactory : () -> LazyInstanceHolder {
        override fun invoke() = LazyInstanceHolder()
    }
}
