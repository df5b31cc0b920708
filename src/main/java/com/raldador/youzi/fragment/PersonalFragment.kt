/*
 * Shows a player's games in a vertical list and swaps in an empty-state view when there are none.
 * It keeps no data of its own: it observes gameList on the activity-scoped PlayerInfoViewModel and
 * hands each value to PlayerGamesAdapter.
 */
package com.raldador.youzi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldador.youzi.activity.PlayerInfoViewModel
import com.raldador.youzi.adapter.PlayerGamesAdapter
import com.raldador.youzi.databinding.FragmentPersonalBinding

/** The player's games, as PlayerInfoActivity posts them to the shared view model. */
class PersonalFragment : Fragment() {
    /**
     * Lazy and scoped to the activity, so it is created only after attach and is the same instance
     * the activity gets.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PlayerInfoViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(playerId: String) = PersonalFragment().apply {
            arguments = Bundle().apply { putString("umid", playerId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPersonalBinding.inflate(inflater, container, false)
        val adapter = PlayerGamesAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Tied to the view's lifecycle, so a recreated view gets a fresh observer and the old
        // observer goes away with the old binding.
        viewModel.gameList.observe(viewLifecycleOwner) { games ->
            adapter.setNewData(games ?: emptyList())
            // Both null and empty show llNull; any game hides it.
            binding.llNull.visibility = if (games.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        return binding.root
    }
}
