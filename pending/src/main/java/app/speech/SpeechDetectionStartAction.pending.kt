// The first-commit text of SpeechDetectionStartAction.kt that waits: modes 6 and 7 play the two instruction clips
// (FileHasher, clips, playClip), which the first commit does not hold and no screen of it plays.

import app.util.FileHasher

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
