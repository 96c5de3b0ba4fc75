// The first-commit text of SpeechDetectionStartAction.kt that waits: mode 3 calls the view model's cancelRecording,
// modes 6 and 7 play the two instruction clips (FileHasher, clips, playClip); the first commit holds none of them.

import app.util.FileHasher

            3 -> viewModel.cancelRecording()
            6 -> {
                viewModel.playingFlow.value = true
                viewModel.statusFlow.value = StatusMessage("Tap and hold the button below", true)
                val nameA = FileHasher.hash(File(viewModel.clips.pathA))
                viewModel.playClip(nameA, SpeechDetectionStartAction(viewModel, 5))
            }
            7 -> {
                viewModel.statusFlow.value = StatusMessage("Read this part in your natural voice", true)
                val nameB = FileHasher.hash(File(viewModel.clips.pathB))
                viewModel.playClip(nameB, SpeechDetectionStartAction(viewModel, 6))
            }
