CREATE INDEX IF NOT EXISTS `index_TwitterMessage_readFlag_title` ON `TwitterMessage` (`readFlag`, `title`)
