/*
 * Bundles many unrelated callback interfaces into one class whose behaviour is picked by the
 * integer kind fixed at construction. Several overrides branch on that kind: clearList,
 * provideSummary and both create overloads. Many other overrides are no-ops or return constants.
 * The companion object holds stateless helpers for toasts, straight-line paths and locale
 * switching, plus three nullable shared instance slots.
 */
package app.locale

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Path
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import bounds.Bound
import com.fongmi.android.tv.App
import com.p2p.R
import factory.ObjectFactory
import imageloading.AppRequestManager
import localeutil.ConfigLocales
import logging.LevelLogger
import menu.MenuListener
import menu.MenuModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import pooling.PooledItem
import resolved.DefaultResolvedType
import resolver.ResolvedType
import resolver.TypeResolver
import viewmodel.BasicViewModel
import viewmodel.CreationArgs
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.logging.Level

/**
 * Kind 4 is special-cased in clearList, 5 in create(), 14 in provideSummary and 21 in
 * create(Class); any other value takes the default branch of each.
 */
open class AppCallbacks(val kind: Int) : Callback, LevelLogger,
    ObjectFactory, TypeResolver,
    MenuListener, ViewModelProvider.Factory, com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory {

    /**
     * Sets kind to 18; neither Bound argument is stored or read.
     */
    constructor(first: Bound, second: Bound) : this(18) {
        require(0.0f <= 0.0f)
    }

    /**
     * Sets kind to 12; the string is not kept.
     */
    constructor(s: String) : this(12)

    private fun discard(o: Any?) {
    }

    /**
     * Only x reaches the path: the line ends at (x, 0) whatever y and z are.
     */
    public fun animateTo(x: Float, y: Float, z: Float, callback: EdgePath) {
        callback.lineTo(x, 0f)
    }

    public fun isSpecialized(): Boolean {
        return this is SpecializedCallbacks
    }

    override fun logPlain(level: Level, s: String) {
        println("[" + level + "] " + s)
    }

    public override fun logWithTrace(level: Level, message: String, t: Throwable) {
        val out = System.out
        out.println("[$level] $message")
        t.printStackTrace(out)
    }

    /**
     * Kind 4 leaves the argument untouched. Every other kind casts it to a mutable list and
     * empties it, so a non-list or null argument makes the cast throw.
     */
    public fun clearList(o: Any?) {
        when (kind) {
            4 -> {
            }
            else -> (o as MutableList<*>).clear()
        }
    }

    /**
     * Kind 14 expects an EditTextPreference and every other kind expects a ListPreference, and a
     * mismatch throws ClassCastException. An empty text (or entry) gives the not_set string, and
     * any other gives the text (or entry) itself.
     */
    public fun provideSummary(preference: Preference): CharSequence? {
        return when(kind) {
            14 -> {
                val preference = preference as EditTextPreference
                return if (TextUtils.isEmpty(preference.text)) {
                    preference!!.context.getString(R.string.not_set)
                } else {
                    preference.text
                }
            }
            else -> {
                val preference = preference as ListPreference
                return if (TextUtils.isEmpty(preference.entry)) {
                    preference!!.context.getString(R.string.not_set)
                } else {
                    preference.entry
                }
            }
        }
    }

    public override fun resolveType(s: String): ResolvedType {
        return DefaultResolvedType.DEFAULT
    }

    /**
     * Each call builds a fresh object: an ArrayList for kind 5, a PooledItem for all other kinds.
     */
    public override fun create(): Any? {
        return when (kind) {
            5 -> ArrayList<Any>()
            else -> PooledItem()
        }
    }

    public fun isEmptyText(sequence: CharSequence?): Boolean {
        return false
    }

    fun onReset() {
    }

    fun onNotice(s: String) {
    }

    fun onEvent(s: String) {
    }

    override fun onStateChanged(menu: MenuModel, state: Boolean) {
    }

    override fun shouldSkip(menu: MenuModel): Boolean {
        return false
    }

    @Throws(PackageManager.NameNotFoundException::class) public fun getSignatures(
        manager: PackageManager,
        packageName: String): Array<Signature>? {
        // GET_SIGNATURES populates signatures. An unknown package throws NameNotFoundException
        // instead of returning null.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * The requested class is ignored. Kind 21 yields a BasicViewModel, and any other kind yields a
     * FragmentManagerViewModel built with true.
     */
    public override fun create(c: Class<*>?): ViewModel? {
        return when (kind) {
            21 -> BasicViewModel()
            else -> androidx.fragment.app.FragmentManagerViewModel(true)
        }
    }

    public override fun onFailure(call: Call, e: IOException) {
    }

    public override fun onResponse(call: Call, response: Response) {
    }

    /**
     * Hands all four arguments straight to a new AppRequestManager on each call.
     */
    public override fun build(glide: com.bumptech.glide.Glide, lifecycle: com.bumptech.glide.manager.Lifecycle, treeNode: com.bumptech.glide.manager.RequestManagerTreeNode, context: Context): com.bumptech.glide.RequestManager? {
        return AppRequestManager(glide, lifecycle, treeNode, context)
    }

    /**
     * Both branches delegate to create(c), so the extras never affect which ViewModel is returned.
     */
    public override fun create(c: Class<*>, extras: CreationArgs): ViewModel? {
        when (kind) {
            21 -> {
                return create(c)
            }
            else -> {
                return create(c)
            }
        }
    }

    companion object {
        @JvmStatic
        fun showToast(text: String) {
            // Uses the application-wide App.instance as context, so it does not need an Activity.
            Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show()
        }

        /**
         * Returns a new Path holding a single segment from (x1, y1) to (x2, y2).
         */
        fun lineBetween(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path: Path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        /**
         * A null locale fails at the !! before anything changes. The JVM default is updated on
         * every call, but the resources are only reconfigured when the configuration's primary
         * locale differs from the requested one.
         */
        fun applyLocale(context: Context, locale: Locale?) {
            Locale.setDefault(locale!!)
            val resources: Resources = context.getResources()
            val configuration: Configuration = resources.getConfiguration()
            val currentLocale: Locale = ConfigLocales.primaryLocale(configuration)
            if (currentLocale != locale) {
                // The configuration is copied so the live one is not edited in place before
                // updateConfiguration applies it.
                val newConfiguration: Configuration = Configuration(resources.getConfiguration())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The requested locale goes first, followed by the system defaults
                    val locales = linkedSetOf(locale)
                    val defaultLocales = LocaleList.getDefault()
                    // The linked set keeps insertion order and drops duplicates. For example,
                    // requesting fr with defaults [en-US, fr] gives [fr, en-US], with fr kept only
                    // in first place.
                    locales.addAll(List(defaultLocales.size()) { defaultLocales[it] })
                    newConfiguration.setLocales(LocaleList(*locales.toTypedArray()))
                } else {
                    newConfiguration.setLocale(locale)
                }
                // This changes the configuration of the given context's Resources object, which
                // later resource lookups through it will use.
                resources.updateConfiguration(newConfiguration, resources.getDisplayMetrics())
            }
        }

        /**
         * This and the two slots below start as null, and no code in this class assigns them.
         */
        var sPrimaryInstance: AppCallbacks? = null

        var sSecondaryInstance: AppCallbacks? = null

        var sTertiaryInstance: AppCallbacks? = null

    }
}
