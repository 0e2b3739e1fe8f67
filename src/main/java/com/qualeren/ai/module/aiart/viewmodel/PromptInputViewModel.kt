/*
 * Keeps the editable list of prompt words for an AI art screen, with undo and redo stacks of add
 * and delete actions, the chosen and origin inspiration, and the loaded prompt groups. Each edit
 * copies the current list, changes the copy and emits it, then pushes an action onto the undo
 * stack and empties the redo stack. Undo and redo move the last action between the stacks at once,
 * then replay it on the word list in a launched coroutine. The enhance button's type and the
 * loading, message and group flows are all derived from the word list or the prompt state.
 */
package com.qualeren.ai.module.aiart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.module.aiart.repository.InspirationRepository
import com.qualeren.ai.util.purchase.VipInfoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PromptInputViewModel : ViewModel() {
    private val repository = InspirationRepository()
    /**
     * Stays null until the first draw; once the repository returns a list, even an empty one, it
     * is never fetched again.
     */
    private var inspirationCache: List<AiArtInspiration>? = null

    // Loads the inspirations once and reuses them afterwards.
    private fun loadInspirations(): List<AiArtInspiration> {
        if (inspirationCache == null) {
            inspirationCache = repository.inspirations()
        }
        return inspirationCache ?: emptyList()
    }

    /**
     * Holds the loading state until loadData emits what the fetch returns.
     */
    private val _sdPrompts =
        MutableStateFlow<Resource<List<SdPromptResponse>>>(Resource.loading())
    val sdPrompts: StateFlow<Resource<List<SdPromptResponse>>>
        get() = _sdPrompts.asStateFlow()

    private val _selectedInspiration = MutableStateFlow<AiArtInspiration?>(null)
    val selectedInspiration: StateFlow<AiArtInspiration?>
        get() = _selectedInspiration.asStateFlow()

    private val _prompts = MutableStateFlow<List<String>>(emptyList())
    val tags: StateFlow<List<String>>
        get() = _prompts.asStateFlow()

    /**
     * The words of the inspiration as drawn, before any edit; setOriginInspiration changes only
     * this, not the stacks or the selection.
     */
    private val _originPrompts = MutableStateFlow<List<String>>(emptyList())
    val originPrompts: StateFlow<List<String>>
        get() = _originPrompts.asStateFlow()


    /**
     * The last element is the top of each stack.
     */
    private val _undoStack = MutableStateFlow<List<PromptAction>>(emptyList())
    val undoStack: StateFlow<List<PromptAction>>
        get() = _undoStack.asStateFlow()

    private val _redoStack = MutableStateFlow<List<PromptAction>>(emptyList())
    val redoStack: StateFlow<List<PromptAction>>
        get() = _redoStack.asStateFlow()

    fun setOriginInspiration(inspiration: AiArtInspiration?) {
        viewModelScope.launch {
            // Splits on commas, trims, and drops blanks, so "a cat, , sunset " gives ["a cat",
            // "sunset"]; a null inspiration or prompt gives an empty list.
            _originPrompts.emit(inspiration?.prompt?.split(",")
                ?.map { it.trim() }?.filter { it.isNotBlank() } ?: emptyList())
        }
    }

    fun setInspiration(inspiration: AiArtInspiration?) {
        viewModelScope.launch {
            _selectedInspiration.emit(inspiration)
            _prompts.emit(inspiration?.prompt?.split(",")
                ?.map { it.trim() }?.filter { it.isNotBlank() } ?: emptyList())
            // Old actions hold indices into the old list, so both stacks are emptied along with
            // it.
            _undoStack.emit(emptyList())
            _redoStack.emit(emptyList())
        }
    }

    fun randomPrompt() {
        viewModelScope.launch {
            val isVip = VipInfoManager.getInstance().isVip()
            // Users who are not VIP draw only from templates with isVipTpl == 0; if the pool is
            // empty, nothing changes.
            val pool = if (isVip) loadInspirations() else
                loadInspirations().filter { it.isVipTpl == 0 }
            if (pool.isNotEmpty()) {
                val item = pool.random()
                setInspiration(item)
                setOriginInspiration(item)
                // setInspiration clears the stacks in its own launched coroutine. They are
                // cleared here as well so this coroutine leaves them empty no matter how the two
                // interleave.
                _undoStack.emit(emptyList())
                _redoStack.emit(emptyList())
            }
        }
    }

    fun deletePrompt(index: Int, word: String) {
        viewModelScope.launch {
            val list = _prompts.value.toMutableList()
            // The index must point into the current list; the word is kept so undo can put it
            // back.
            list.removeAt(index)
            _prompts.emit(list)
            val undo = _undoStack.value.toMutableList()
            undo.add(DeletePromptAction(index, word))
            _undoStack.emit(undo)
            // Any new edit empties the redo stack.
            _redoStack.emit(emptyList())

        }
    }

    fun addPrompt(word: String) {
        viewModelScope.launch {
            val list = _prompts.value.toMutableList()
            list.add(word)
            _prompts.emit(list)
            val undo = _undoStack.value.toMutableList()
            // The recorded index is where the word landed: two words become three, so the index is
            // 2.
            undo.add(AddPromptAction(list.size - 1, word))
            _undoStack.emit(undo)
            _redoStack.emit(emptyList())
        }
    }

    fun loadData() {
        viewModelScope.launch {
            // Each Resource the fetch emits is passed on in order, so observers see it move from
            // loading to success or error.
            AiArtRepository.fetchSdPrompts().collect {
                _sdPrompts.emit(it)
            }
        }
    }

    fun undo(): PromptAction {
        // The stacks are read and changed before the launch, so the action can be returned at
        // once; an empty undo stack makes removeLast throw.
        val undo = _undoStack.value.toMutableList()
        val action = undo.removeLast()
        val redo = _redoStack.value.toMutableList()
        redo.add(action)
        viewModelScope.launch {
            when (action) {
                is DeletePromptAction -> {
                    // Put the word back at its old position, or at the end if the list got shorter.
                    val list = _prompts.value.toMutableList()
                    // A word deleted at index 3 from a list that now has two words is appended
                    // instead.
                    if (action.index >= list.size) {
                        list.add(action.word)
                    } else {
                        list.add(action.index, action.word)
                    }
                    _prompts.emit(list)
                }

                is AddPromptAction -> {
                    val list = _prompts.value.toMutableList()
                    // Undoing an add removes the word at the recorded index.
                    list.removeAt(action.index)
                    _prompts.emit(list)
                }
            }
            // The stacks are emitted only after the word list has changed.
            _undoStack.emit(undo)
            _redoStack.emit(redo)
        }
        return action
    }

    fun redo(): PromptAction {
        val redo = _redoStack.value.toMutableList()
        val action = redo.removeLast()
        val undo = _undoStack.value.toMutableList()
        // Adding at index undo.size puts the action on top of the undo stack.
        undo.add(undo.size, action)
        viewModelScope.launch {
            when (action) {
                is DeletePromptAction -> {
                    val list = _prompts.value.toMutableList()
                    // Redoing a delete removes the word at the same index again.
                    list.removeAt(action.index)
                    _prompts.emit(list)
                }

                is AddPromptAction -> {
                    val list = _prompts.value.toMutableList()
                    // Like undoing a delete: the word goes to the recorded index, or to the end if
                    // the list has become shorter.
                    if (action.index >= list.size) {
                        list.add(action.word)
                    } else {
                        list.add(action.index, action.word)
                    }
                    _prompts.emit(list)
                }
            }
            _undoStack.emit(undo)
            _redoStack.emit(redo)
        }
        return action
    }

    /** The prompt groups of the tabs; empty while they load or when loading failed. */
    fun promptResponses(): Flow<List<SdPromptResponse>> = sdPrompts.map { it.data.orEmpty() }

    /** Whether the prompt groups are loading. */
    fun loading(): Flow<Boolean> = sdPrompts.map { it.status == Status.LOADING }

    /** The message of a failed load of the prompt groups. */
    fun toastMessage(): Flow<String> = sdPrompts.filter { it.status == Status.ERROR }.map { it.message.orEmpty() }

    /** Removes every prompt word; the cleared words are not kept for undo. */
    fun clearPrompt() {
        viewModelScope.launch {
            _prompts.emit(emptyList())
            _undoStack.emit(emptyList())
            _redoStack.emit(emptyList())
        }
    }

    /** What the enhance button does: [Add] while no word is chosen, [Enhance] once there are words. */
    enum class Type { Enhance, Add }

    /**
     * Eager sharing keeps the value current from construction on; it starts at Add to match the
     * empty list.
     */
    val typeState: StateFlow<Type> = _prompts
        .map { if (it.isEmpty()) Type.Add else Type.Enhance }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Type.Add)

    /**
     * With no words chosen, draws a random prompt; otherwise adds, one undoable step per word,
     * the words of the first recommended group that are not chosen yet.
     */
    fun enhancePrompt() {
        val chosen = _prompts.value
        if (chosen.isEmpty()) {
            randomPrompt()
            return
        }
        // With chosen ["a"] and groups [["a"], ["b", "c"]], the first group has nothing new, so
        // ["b", "c"] are added. While the groups have not loaded, data is null and nothing is
        // added.
        val words = sdPrompts.value.data.orEmpty()
            .map { group -> group.prompts.filter { it !in chosen } }
            .firstOrNull { it.isNotEmpty() }
            .orEmpty()
        // Each call launches its own coroutine and pushes its own AddPromptAction, so one undo
        // takes back one word.
        words.forEach { addPrompt(it) }
    }
}
