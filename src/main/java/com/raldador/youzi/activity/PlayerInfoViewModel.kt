/*
 * Holds player data, paging and error state as MutableLiveData fields in a ViewModel; each field
 * starts empty until something sets a value.
 */
package com.raldador.youzi.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.bean.PlayerInfo

class PlayerInfoViewModel : ViewModel() {
    var sortValue: MutableLiveData<Int> = MutableLiveData()
    var gameList: MutableLiveData<List<PlayerInfo.PlayerGame>> = MutableLiveData()
    /**
     * Carries Throwable values, so observers receive errors through this field.
     */
    var thread: MutableLiveData<Throwable> = MutableLiveData()
    var gameForum: MutableLiveData<GameForum> = MutableLiveData()
    var umidStr: MutableLiveData<String> = MutableLiveData()
    var page: MutableLiveData<Int> = MutableLiveData()
    /**
     * A null Boolean here means no choice has been set yet.
     */
    var selectLayout: MutableLiveData<Boolean> = MutableLiveData()
}
