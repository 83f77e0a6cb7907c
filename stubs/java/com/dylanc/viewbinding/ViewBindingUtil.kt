// Stand-in for com.dylanc.viewbinding's ViewBindingUtil: inflates the ViewBinding type an owner names as generic argument.
package com.dylanc.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    /**
     * Calls the static inflate of the first ViewBinding class found among the type arguments of the owner's
     * superclasses; a data binding gets the owner (a Fragment's view lifecycle) as its LifecycleOwner.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater): VB {
        val type = bindingType(owner.javaClass)
        val binding = try {
            try {
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: NoSuchMethodException) {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, null, false)
            }
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } as VB
        if (binding is ViewDataBinding) {
            when (owner) {
                is Fragment -> binding.lifecycleOwner = runCatching { owner.viewLifecycleOwner }.getOrDefault(owner)
                is LifecycleOwner -> binding.lifecycleOwner = owner
            }
        }
        return binding
    }

    private fun bindingType(ownerClass: Class<*>): Class<*> {
        var c: Class<*>? = ownerClass
        while (c != null) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            c = c.superclass
        }
        throw IllegalArgumentException("${ownerClass.name} names no ViewBinding type argument")
    }
}
