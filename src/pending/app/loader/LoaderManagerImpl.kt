/*
 * Fetches a LoaderViewModel from the given view model store during construction and keeps it in
 * viewModel. Its string form shows its own identity hash plus the owner's class name and hash for
 * debugging.
 */
package app.loader

import androidx.lifecycle.e0_2
import androidx.lifecycle.u1_2
import checks.ArgumentChecker
import com.google.firebase.messaging.v_2
import viewmodel.ProviderExtras

class LoaderManagerImpl(val owner: e0_2?, viewModelStore: u1_2) : LoaderManager() {
    val viewModel: LoaderViewModel

    init {
        val provider = v_2(viewModelStore, LoaderViewModel.FACTORY, ProviderExtras.EMPTY)
        val modelClass = LoaderViewModel::class
        val qualifiedName = modelClass.qualifiedName
        // Local and anonymous classes have no qualified name, so no lookup key can be built and
        // construction stops here.
        if (qualifiedName == null) {
            ArgumentChecker.fail("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        // The key joins the default-key prefix to the qualified name, so every instance built on
        // the same store asks for the same key.
        viewModel = provider.F(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as LoaderViewModel
    }

    override fun toString() = StringBuilder(128).apply {
        append("LoaderManager")
        append("{")
        append(Integer.toHexString(System.identityHashCode(this@LoaderManagerImpl)))
        append(" in ")
        if (owner == null) {
            append("null")
        } else {
            val simpleName = owner::class.java.simpleName
            // Anonymous owners have an empty simple name, so the part after the last dot is used
            // instead: "pkg.Outer$1" gives "Outer$1".
            append(simpleName.ifEmpty {
                val fullName = owner::class.java.name
                val startingDotIndex = fullName.lastIndexOf('.')
                if (startingDotIndex > 0) {
                    fullName.substring(startingDotIndex + 1)
                } else {
                    fullName
                }
            })
            append("{")
            append(Integer.toHexString(System.identityHashCode(owner)))
        }
        append("}")
        append("}")
    }.toString()
}
