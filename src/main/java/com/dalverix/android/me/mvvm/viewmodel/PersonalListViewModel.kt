/*
 * Loads the personal center list from a bundled JSON asset and publishes it through LiveData.
 * inflateTabList hands AccessJobManager two things: a job that reads personal_center.json into one
 * string, and a callback that parses that string with Gson into PersonalListItemModel entries and
 * stores them in the shared holder. Read tabModelListLiveData before any refresh. Only that getter
 * creates the holder, and refreshTabModelListLiveData dereferences it with !!.
 */
package com.dalverix.android.me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalverix.android.common.base.AccessJobManager
import com.dalverix.android.common.base.AccessSingleJob
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.me.mvvm.model.PersonalListItemModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class PersonalListViewModel : ViewModel() {

    /**
     * Created lazily by the getter and stays null until tabModelListLiveData is first read.
     */
    private var tabModelList: MutableLiveData<List<PersonalListItemModel>>? =
        null
    private val gson: Gson = Gson()

    val tabModelListLiveData: MutableLiveData<List<PersonalListItemModel>>
        get() {
            if (tabModelList == null) {
                tabModelList = MutableLiveData()
                // Starts with an explicit null value, so observers can tell "not loaded yet" from
                // a parsed list.
                tabModelList!!.value = null
            }
            return tabModelList!!
        }

    fun refreshTabModelListLiveData(modelList: List<PersonalListItemModel>?) {
        tabModelList!!.value = modelList
    }


    fun inflateTabList() {
        AccessJobManager.executeJob(
            object : AccessSingleJob() {
                // Reads the bundled personal center configuration from the assets
                public override fun call(): Any? {
                    var inputStream: InputStream? = null
                    var reader: BufferedReader? = null
                    val builder =
                        StringBuilder()
                    try {
                        inputStream =
                            GlobalBaseApp.getInstance().getAssets().open("personal_center.json")
                        reader =
                            BufferedReader(InputStreamReader(inputStream))
                        // readLine drops line breaks, so lines are joined directly, which JSON
                        // parsing does not need; for example, the lines `[` and `{"a":1}]` become
                        // `[{"a":1}]`.
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            builder.append(line)
                        }
                    } catch (e: IOException) {
                        // On a read error the job still returns whatever was gathered, which is
                        // empty if the asset could not be opened.
                        e.printStackTrace()
                    } finally {
                        if (inputStream != null) {
                            inputStream!!.close()
                        }
                        if (reader != null) {
                            reader!!.close()
                        }
                    }
                    return builder.toString()
                }
            },
            { o ->
                refreshTabModelListLiveData(
                    gson.fromJson(
                        o as String,
                        object : TypeToken<List<PersonalListItemModel>>() {
                        }.type
                    )
                )
            }
        )
    }

}
