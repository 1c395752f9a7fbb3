package app.interfaces

/** Told by BaseActivity when the ad or purchase state it set up has settled. */
interface ActivityHost {
    fun onComplete()
}
