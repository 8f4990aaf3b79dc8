/*
 * Wraps one untyped state object whose kind is set by the constructor chosen. Every instance
 * method reads state through a cast to the type it expects, so it works only on an instance built
 * by a matching constructor and fails at the cast otherwise. Uses include a list of constraint
 * trackers combined into one flow, saved navigation entry state, a weakly held view for
 * animations, insets animation wrappers, a class-keyed listener registry, a migration index and a
 * model map. Companion functions build related objects directly.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Interpolator
import android.widget.TextView
import com.google.android.apps.healthdata.data.ui.alldata.RationaleView
import java.util.Collections
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SharedStateHolder {
  // Holds whichever helper object the chosen constructor builds; the array parameters only select an overload.
  @JvmField
  var state: Any? = null

  /**
   * Builds eight trackers in a fixed order and stores them as the list createTaskChain filters.
   * The long fields are cast once for the first two trackers and again for each of the next two,
   * and the enum fields value is used as a Context only to get the connectivity service.
   */
  constructor(fieldStore: FieldValueStore) {
    val tracker0 = MessageFieldsController(fieldStore.messageFields as StateTracker)
    val tracker1 = DoubleFieldsController(fieldStore.doubleFields as StatusTracker)
    val tracker2 = DynamicFieldsController(fieldStore.dynamicFields as StateTracker)
    val longTracker = fieldStore.longFields as StateTracker
    val tracker3 = LongFieldsFirstController(longTracker)
    val tracker4 = LongFieldsSecondController(longTracker)
    val tracker5 = LongFieldsThirdController(fieldStore.longFields as StateTracker)
    val tracker6 = LongFieldsFourthController(fieldStore.longFields as StateTracker)
    val enumFields = fieldStore.enumFields as Context
    val level = NetworkSupport.level
    val cm = enumFields.getSystemService("connectivity") as ConnectivityManager
    val tracker7 = ConnectivityController(cm)
    state = SharedUtils.listOfItems(tracker0, tracker1, tracker2, tracker3, tracker4, tracker5, tracker6, tracker7)
  }

  constructor(context: Context, unused: ByteArray?) {
    state = ContextHelper(context)
  }

  constructor(textView: TextView) {
    state = TextViewHelper(textView)
  }

  constructor(callback: ResultCallback) {
    state = CallbackDispatcher(this, callback)
  }

  constructor(accessibleObject: Any?) {
    state = accessibleObject
  }

  constructor(accessibleObject: Any?, unused: ByteArray?) {
    state = accessibleObject
  }

  /**
   * Starts from a builder of the default config and copies its instance before writing if it is
   * not mutable. It then stores value minus one as type and ORs 1 into bitField; for example,
   * value 3 gives type 2.
   */
  constructor(value: Int) {
    state = ConfigProto.defaultInstance.newBuilder() as ExtendableBuilder
    val builder = state as ProtoBuilder
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite()
    }
    val target = (state as ExtendableBuilder).instance as ConfigProto
    target.type = value - 1
    target.bitField = target.bitField or 1
  }

  constructor(initialCapacity: Int, unused: ByteArray?, unused2: ByteArray?) {
    // With the access-order flag set to true, each get or put moves that entry to the end, so
    // iteration runs from least to most recently used.
    state = LinkedHashMap<Any?, Any?>(initialCapacity, 0.75f, true)
  }

  constructor(rationaleView: RationaleView) {
    state = rationaleView.findViewById<TextView>(2131361946)
  }

  constructor(unused: ByteArray?, unused2: ByteArray?) {
    state = IndexedMap()
  }

  constructor(list: IntArray?) {
    state = LinkedHashMap<Any?, Any?>()
  }

  constructor(bundle: Bundle) {
    // The class loader is set before EntryState reads the bundle, so values parceled by this app's
    // classes can be unpacked.
    bundle.classLoader = this.javaClass.classLoader
    state = EntryState(bundle)
  }

  constructor(view: View, unused: ByteArray?) {
    // API 35 and later get the applier built on the view; lower levels get one that does not take
    // the view.
    state = if (Build.VERSION.SDK_INT >= 35) {
      Api35StateApplier(view)
    } else {
      BaseStateApplier()
    }
  }

  constructor(unused: ByteArray?) {
    state = ArrayList<Any?>()
  }

  constructor(view: View) {
    // The view is held weakly, and each animation method below reads it afresh and skips its call
    // once the view has been collected.
    state = WeakReference(view)
  }

  constructor(typeMask: Int, interpolator: Interpolator?, durationMillis: Long) {
    // WindowInsetsAnimation exists from API 30; below that, a legacy object keeps the same mask,
    // interpolator and duration.
    state = if (Build.VERSION.SDK_INT >= 30) {
      PlatformInsetsAnimation(WindowInsetsAnimation(typeMask, interpolator, durationMillis))
    } else {
      LegacyInsetsAnimation(typeMask, interpolator, durationMillis)
    }
  }

  constructor(entry: NavigationEntry) {
    state = EntryState(entry, entry.destination.id())
  }

  /**
   * The delegated call first builds an animation with zero mask and zero duration, and this is
   * then replaced by a wrapper around the given platform animation.
   */
  constructor(animation: WindowInsetsAnimation) : this(0, null, 0L) {
    state = PlatformInsetsAnimation(animation)
  }

  constructor(unused: ByteArray?, unused2: ByteArray?, unused3: ByteArray?) {
    state = AtomicInteger(0)
  }

  constructor(unused: ByteArray?, unused2: CharArray?, unused3: ByteArray?) {
    state = ArrayList<Any?>()
  }

  constructor(size: Int, unused: ByteArray?) {
    state = StateFactory.create(IntArray(size))
  }

  constructor(list: ShortArray?) {
    state = LinkedHashMap<Any?, Any?>()
  }

  constructor(delegate: StoredDelegate) {
    state = delegate
  }

  constructor(delegate: WrappedDelegate) {
    state = delegate
  }

  protected constructor() {
    throw NullPointerException()
  }

  constructor(unused: CharArray?, unused2: ByteArray?) {
    state = HashMap<Any?, Any?>()
  }

  constructor(source: SharedStateHolder, unused: ByteArray?) {
    // Copying into a new HashMap before wrapping means later changes to the source holder's map do
    // not show through this read-only view.
    state = Collections.unmodifiableMap(HashMap<Any?, Any?>(source.state as Map<Any?, Any?>))
  }

  constructor(unused: ByteArray?, unused2: CharArray?) {
    state = HashMap<Any?, Any?>()
    HashMap<Any?, Any?>()
  }

  constructor(deque: CharArray?) {
    state = ArrayDeque<Any?>()
  }

  fun setFraction(fraction: Float) {
    (state as InsetsAnimationImpl).setFraction(fraction)
  }

  fun cancelAnimation() {
    val view = (state as WeakReference<*>).get() as View?
    if (view != null) {
      view.animate().cancel()
    }
  }

  fun animateAlpha(alpha: Float) {
    val view = (state as WeakReference<*>).get() as View?
    if (view != null) {
      view.animate().alpha(alpha)
    }
  }

  fun setAnimationDuration(duration: Long) {
    val view = (state as WeakReference<*>).get() as View?
    if (view != null) {
      view.animate().setDuration(duration)
    }
  }

  fun setAnimationListener(listener: ViewAnimationListener?) {
    val view = (state as WeakReference<*>).get() as View?
    if (view != null) {
      if (listener != null) {
        view.animate().setListener(AnimatorListenerBridge(listener))
        return
      }
      view.animate().setListener(null)
    }
  }

  fun animateTranslationY(translationY: Float) {
    val view = (state as WeakReference<*>).get() as View?
    if (view != null) {
      view.animate().translationY(translationY)
    }
  }

  fun applyState(first: Int, second: Int, third: Int, enabled: Boolean) {
    (state as ViewStateApplier).applyState(first, second, third, enabled)
  }

  fun applyBounds(first: Int, second: Int, third: Int, fourth: Int) {
    (state as ViewStateApplier).applyBounds(first, second, third, fourth)
  }

  /**
   * Works only on holders built by the constructors that store a LinkedHashMap: the capacity one
   * and the IntArray and ShortArray ones.
   */
  fun isEmpty(): Boolean {
    return (state as LinkedHashMap<*, *>).isEmpty()
  }

  fun getFragmentManager(): FragmentTransactionState {
    return (state as FragmentHost).fragmentManager
  }

  fun noteStateNotSaved() {
    (state as FragmentHost).fragmentManager.noteStateNotSaved()
  }

  fun runPendingActions() {
    (state as FragmentHost).fragmentManager.runPendingActions(true)
  }

  /**
   * Rebuilds a navigation entry from this saved EntryState. The context holder must hold a
   * Context, whose class loader is given to the args bundle before the factory reads it so that
   * parceled arguments can be restored.
   */
  fun createEntry(
    context: SharedStateHolder,
    destination: NavDestination?,
    hostState: LifecycleState,
    viewModelProvider: EntryViewModelProvider?
  ): NavigationEntry {
    val entryState = state as EntryState
    val args = entryState.args
    if (args != null) {
      val classLoader = (context.state as Context).classLoader
      (args as Bundle).classLoader = classLoader
    }
    val savedState = entryState.savedState
    val id = entryState.id as String?
    val bundle = savedState as Bundle?
    return EntryFactory.createEntry(context, destination, args as Bundle?, hostState, viewModelProvider, id, bundle)
  }

  fun setAnimationUpdateListener(callback: UpdateCallback?) {
    val view = (state as WeakReference<*>).get() as View?
    if (view != null) {
      // As with the animator listener, a null callback clears the view's update listener instead
      // of installing a bridge.
      val listener = if (callback != null) UpdateListenerBridge(callback, 2, null) else null
      view.animate().setUpdateListener(listener)
    }
  }

  fun buildConfig(): Config {
    return Config((state as ProtoBuilder).build() as ConfigProto)
  }

  // Spelling some callers use.
  fun buildRequest(): Config = buildConfig()

  fun enqueueCallback(callback: ResultCallback) {
    val task = CallbackTask(callback, 3)
    (state as TaskQueue).enqueue(task)
  }

  fun addRange(range: ValueRange) {
    Checks.checkArgument(!range.isEmpty(), "range must not be empty, but was %s", range)
    (state as MutableList<Any?>).add(range)
  }

  /**
   * Scans registrations in index order and returns the result of the first handler whose
   * registered class is the event's class or one of its supertypes or interfaces. If nothing
   * matches, or nothing is registered, it returns HandlerResult.DEFAULT.
   */
  fun dispatchEvent(event: Loggable): HandlerResult {
    val listeners = state as IndexedMap
    if (!listeners.isEmpty()) {
      val eventClass = event.javaClass
      var i = 0
      while (i < listeners.count) {
        val registeredClass = listeners.keyAt(i) as Class<*>
        val listener = listeners.valueAt(i) as EventHandler
        if (registeredClass.isAssignableFrom(eventClass)) {
          return listener.handle(event)
        }
        i++
      }
    }
    return HandlerResult.DEFAULT
  }

  /**
   * Checks each registered class so that none equals, extends or is extended by type. For example,
   * with Number registered, Integer fails the supertype check because Number is assignable from
   * Integer.
   */
  fun registerListener(type: Class<*>, listener: EventHandler) {
    var i = 0
    var listeners: IndexedMap
    while (true) {
      listeners = state as IndexedMap
      if (i >= listeners.count) {
        break
      }
      val registeredClass = listeners.keyAt(i) as Class<*>
      Checks.checkArgument(
        type != registeredClass,
        "Class %s is already registered as a listener. Are you adding the same listener twice?",
        type.simpleName
      )
      Checks.checkArgument(
        !type.isAssignableFrom(registeredClass),
        "For class %s, a listener is already registered as a subtype: %s",
        type.simpleName,
        registeredClass.simpleName
      )
      Checks.checkArgument(
        !registeredClass.isAssignableFrom(type),
        "For class %s, a listener is already registered as a supertype: %s",
        type.simpleName,
        registeredClass.simpleName
      )
      i++
    }
    listeners.put(type, listener)
  }

  /** Records [subscription] in the held list (the one the single ByteArray constructor makes), as [addRange] does. */
  fun registerListener(subscription: SubscriptionHolder) {
    (state as MutableList<Any?>).add(subscription)
  }

  fun clearListeners() {
    (state as IndexedMap).clear()
  }

  fun submit(callable: Callable<*>, executor: Executor): FutureResult<*> {
    val wrapped = ContextPropagation.wrapCallable(callable)
    return (state as SerialRunner).submit(wrapped, executor)
  }

  fun submitAsync(work: FutureCallable<*>, executor: Executor): FutureResult<*> {
    val wrapped = ContextPropagation.wrapAsync(work)
    return (state as SerialRunner).submitAsync(wrapped, executor)
  }

  /**
   * Expects state to be another holder whose own state is a SerialRunner. It delegates to that
   * holder's submit, which wraps the callable for context propagation, and adapts the returned
   * future to FluentFuture.
   */
  fun submitTraced(callable: Callable<*>, executor: Executor): FluentFuture<*> {
    return FluentFuture.from((state as SharedStateHolder).submit(callable, executor))
  }

  fun submitAsyncTraced(work: FutureCallable<*>, executor: Executor): FluentFuture<*> {
    return FluentFuture.from((state as SharedStateHolder).submitAsync(work, executor))
  }

  fun removeIfMatches(key: ResourceKey, value: ResourceHandle) {
    val map = state as MutableMap<Any?, Any?>
    // The comparison uses equals, so the key is removed only while it still maps to an equal
    // handle; a handle put later under the same key survives a stale removal.
    if (value == map[key]) {
      map.remove(key)
    }
  }

  fun containsType(type: Class<*>): Boolean {
    return (state as Map<*, *>).containsKey(type)
  }

  /**
   * Keeps only the trackers whose appliesTo accepts workSpec and maps each one to the flow that
   * observe returns for the work's constraints. The resulting array goes to CoroutineRetryWrapper
   * mode 1, which combines the flows, and then through FlowOperators.wrap. If no tracker matches,
   * the array is empty.
   */
  fun createTaskChain(workSpec: WorkSpec): Flow<Any?> {
    val matching = ArrayList<Any?>()
    val iterator = (state as Iterable<*>).iterator()
    while (iterator.hasNext()) {
      val tracker = iterator.next()
      if ((tracker as ConstraintTracker).appliesTo(workSpec)) {
        matching.add(tracker)
      }
    }
    val flows = ArrayList<Any?>(SharedUtils.collectionSize(matching))
    for (tracker in matching) {
      flows.add((tracker as ConstraintTracker).observe(workSpec.constraints))
    }
    val flowArray = (SharedUtils.toList(flows) as List<Flow<Any?>>).toTypedArray()
    return FlowOperators.wrap(CoroutineRetryWrapper(flowArray, 1))
  }

  /**
   * Indexes migrations as start version to a TreeMap of end version to migration, so the end
   * versions for one start stay sorted. Registering the same start and end again logs a warning
   * and replaces the earlier migration.
   */
  fun addMigration(migration: VersionMigration) {
    val startVersion = migration.startVersion
    val migrations = state as MutableMap<Any?, Any?>
    var versionMap = migrations[startVersion]
    if (versionMap == null) {
      versionMap = TreeMap<Any?, Any?>()
      migrations[startVersion] = versionMap
    }
    val endVersion = migration.endVersion
    val targets = versionMap as TreeMap<Any?, Any?>
    if (targets.containsKey(endVersion)) {
      Log.w("ROOM", "Overriding migration " + targets[endVersion] + " with " + migration)
    }
    targets[endVersion] = migration
  }

  /**
   * Declared as returning Nothing because collecting a SharedFlow never completes normally; it
   * ends only by cancellation or an exception.
   */
  suspend fun collectShared(collector: FlowCollector<Any?>): Nothing {
    (state as SharedFlow<Any?>).collect(collector)
  }

  fun getResourceName(id: Int): String {
    return try {
      val resourceName: String = (state as Context).resources.getResourceName(id)
      resourceName
    } catch (e: Resources.NotFoundException) {
      // An id the resources do not know falls back to its decimal text; for example, 42 gives
      // "42".
      id.toString()
    }
  }

  fun getDestinationId(): Int {
    return (state as EntryState).destinationId
  }

  /**
   * Writes id, destination id, args and saved state under fixed nav-entry-state keys; absent args
   * are stored as an empty bundle.
   */
  fun saveState(): Bundle {
    val bundle = BundleSupport.createBundle()
    val entryState = state as EntryState
    BundleWriter.putString(bundle, "nav-entry-state:id", entryState.id as String)
    bundle.putInt("nav-entry-state:destination-id", entryState.destinationId)
    val args = entryState.args
    BundleWriter.putBundle(bundle, "nav-entry-state:args", (args ?: BundleSupport.createBundle()) as Bundle)
    BundleWriter.putBundle(bundle, "nav-entry-state:saved-state", entryState.savedState as Bundle)
    return bundle
  }

  fun getId(): String? {
    return (state as EntryState).id as String?
  }

  fun getModel(key: String): ScopedModel? {
    return (state as Map<*, *>)[key] as ScopedModel?
  }

  fun getKeys(): Set<*> {
    // Returns a copy, so the caller may change it without touching the model map.
    return HashSet<Any?>((state as Map<*, *>).keys)
  }

  /**
   * Each model is cleared before the map is emptied, so no model leaves the map without its clear
   * call.
   */
  fun clearModels() {
    val models = state as MutableMap<*, *>
    for (model in models.values) {
      (model as ScopedModel).clear()
    }
    models.clear()
  }

  /**
   * Runs each Cleanup from the highest index down to 0, so items run in reverse of the order they
   * were appended.
   */
  fun runAllReversed() {
    val list = state
    var index = SharedUtils.lastIndex(list as List<*>)
    while (index >= 0) {
      ((list as ArrayList<*>)[index] as Cleanup).perform()
      index--
    }
  }

  fun getFraction(): Float {
    return (state as InsetsAnimationImpl).getFraction()
  }

  fun getTypeMask(): Int {
    return (state as InsetsAnimationImpl).getTypeMask()
  }

  companion object {
    /** A builder for a visual element of [type] (the type number, from 1). */
    @JvmStatic
    fun createEvent(type: Int): VisualElementBuilder = VisualElementBuilder(type)

    @JvmStatic
    fun setInsetsAnimationCallback(view: View, callback: InsetsAnimationCallback?) {
      // From API 30 the callback goes straight to the platform. Below that, the legacy listener is
      // saved as a view tag and becomes the apply-insets listener only when neither of two other
      // tags is set on the view.
      if (Build.VERSION.SDK_INT >= 30) {
        view.setWindowInsetsAnimationCallback(PlatformInsetsCallback(callback))
        return
      }
      val interpolator = LegacyInsetsAnimation.defaultInterpolator
      val listener = LegacyInsetsListener(view, callback)
      view.setTag(2131362687, listener)
      if (view.getTag(2131362677) == null && view.getTag(2131362678) == null) {
        view.setOnApplyWindowInsetsListener(listener)
      }
    }

    @JvmStatic
    fun obtainCollectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): SharedStateHolder {
      // The fifth argument of obtain, heading, is passed as false, and the resulting info object
      // is held through the Any? constructor.
      return SharedStateHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected))
    }

    @JvmStatic
    fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): SharedStateHolder {
      return SharedStateHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
    }

    /**
     * Copies the default options builder's instance before the first write if it is immutable, ORs
     * 8 into bitField and sets compression. It then hands the builder to OptionsSource for the
     * factory.
     */
    @JvmStatic
    fun createEncoderFactory(compression: Int): EncoderFactory {
      val encoderBuilder = EncoderOptions.defaultInstance.newBuilder()
      if (!encoderBuilder.instance.isMutable()) {
        encoderBuilder.copyOnWrite()
      }
      val encoder = encoderBuilder.instance as EncoderOptions
      encoder.bitField = encoder.bitField or 8
      encoder.compression = compression
      val factory = OptionsSource(encoderBuilder)
      return EncoderFactory(factory)
    }
  }
}
